/*
 * Closes SettingWithdrawPasswordActivity when the view this listener is attached to is clicked.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class WithdrawPasswordFinishListener implements View.OnClickListener {

	final SettingWithdrawPasswordActivity activity;

	WithdrawPasswordFinishListener(SettingWithdrawPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
