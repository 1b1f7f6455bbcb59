/*
 * Closes ApplyWithdrawActivity when the view this listener is attached to is clicked, whichever
 * view that is.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class ApplyWithdrawFinishListener implements View.OnClickListener {
	
	final ApplyWithdrawActivity activity;
	
	ApplyWithdrawFinishListener(ApplyWithdrawActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
