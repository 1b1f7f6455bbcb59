/*
 * Closes the type selection screen on click without setting a result, so no selection is returned.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

/**
 * 点击之后关闭窗口。
 */
class CloseClickListener implements View.OnClickListener {

	final RegisterTypeSelectActivity activity;

	CloseClickListener(RegisterTypeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
