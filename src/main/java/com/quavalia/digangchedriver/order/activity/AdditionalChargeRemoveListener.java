/*
 * Undoes one extra-charge step on AdditionalChargesActivity: each click takes 200 off extraFee and
 * 1 off extraCount, then refreshes both labels.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class AdditionalChargeRemoveListener implements View.OnClickListener {

    final AdditionalChargesActivity activity;

    AdditionalChargeRemoveListener(AdditionalChargesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values must stay non-negative, so fee 200 with count 1 drops to 0 and 0, and a
        // further click does nothing.
        if (activity.extraFee - 200 >= 0 && activity.extraCount - 1 >= 0) {
            activity.extraFee -= 200;
            activity.extraCount -= 1;
            activity.countText.setText(activity.extraCount + "");
            activity.priceText.setText("￥" + activity.extraFee);
        }
    }

}
