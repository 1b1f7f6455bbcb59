/*
 * Closes WithdrawRecordActivity when the view this listener is attached to is clicked.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class WithdrawRecordFinishListener implements View.OnClickListener {

	final WithdrawRecordActivity activity;

	WithdrawRecordFinishListener(WithdrawRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
