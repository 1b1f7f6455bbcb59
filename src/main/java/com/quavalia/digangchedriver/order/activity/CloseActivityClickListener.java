/*
 * Closes the additional-charges screen on any click by finishing the activity it was built with.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
	
	final AdditionalChargesActivity activity;

	CloseActivityClickListener(AdditionalChargesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
