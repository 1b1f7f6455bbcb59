/*
 * Closes OnlineCustomerServiceActivity when the view this listener is attached to is clicked; the
 * clicked view itself is ignored.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final OnlineCustomerServiceActivity activity;

	FinishClickListener(OnlineCustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
