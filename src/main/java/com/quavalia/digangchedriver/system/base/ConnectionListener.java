/*
 * Mirrors the chat client's connection state into the static BaseApplication.connected flag and
 * logs the new value on each change.
 */
package com.quavalia.digangchedriver.system.base;

import com.hyphenate.EMConnectionListener;
import com.quavalia.digangchedriver.system.util.LogUtil;

class ConnectionListener implements EMConnectionListener {

	final BaseApplication application;

	ConnectionListener(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void onDisconnected(int i) {
		// Set before logging, so the log line shows the new value.
		BaseApplication.connected = false;
		LogUtil.logErrorMessage("BaseApplication====================>" + BaseApplication.connected);
	}

	@Override
	public void onConnected() {
		BaseApplication.connected = true;
		LogUtil.logErrorMessage("BaseApplication====================>" + BaseApplication.connected);
	}
}
