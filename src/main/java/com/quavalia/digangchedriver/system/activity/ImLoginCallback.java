/*
 * Keeps the shared BaseApplication.chatLoggedIn flag in step with the chat login result. onError
 * and every onProgress report set it to false, so it turns true only after onSuccess and stays
 * true until a later callback changes it.
 */
package com.quavalia.digangchedriver.system.activity;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.base.BaseApplication;

/**
 * 环信账号登录回调
 */
class ImLoginCallback implements EMCallBack {

	final GuidingActivity activity;

	ImLoginCallback(GuidingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int arg0, String arg1) {
		BaseApplication.chatLoggedIn = false;
	}

	@Override
	public void onProgress(int arg0, String arg1) {
		BaseApplication.chatLoggedIn = false;
	}

	@Override
	public void onSuccess() {
		BaseApplication.chatLoggedIn = true;
	}
}
