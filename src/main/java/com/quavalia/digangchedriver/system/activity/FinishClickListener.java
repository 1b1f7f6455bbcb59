/*
 * Closes the driver registration screen when the view it is attached to is clicked.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

/**
 * 关闭事件监听。
 */
class FinishClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	FinishClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
