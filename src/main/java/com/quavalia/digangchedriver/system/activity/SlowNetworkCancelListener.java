/*
 * When the progress dialog is cancelled, shows a toast saying the network is slow and asking the
 * user to check it and retry.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.DialogInterface;

import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * 取消事件，提示网速过慢
 */
class SlowNetworkCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	final RegisterDriverActivity activity;

	SlowNetworkCancelListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ToastUtil.show(activity, "当前网速过慢,请检查网络重试!");
	}
}
