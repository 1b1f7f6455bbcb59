/*
 * Each click adds one 200.0 charge and shows the new count and total; starting from 0 and 0.0,
 * three clicks show 3 and ￥600.0.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class IncrementFeeClickListener implements View.OnClickListener {


	final AdditionalChargesActivity activity;

	IncrementFeeClickListener(AdditionalChargesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.extraFee += 200.0;
		activity.extraCount += 1;
		activity.countText.setText("" + activity.extraCount);
		activity.priceText.setText("￥" + activity.extraFee);
	}
}
