/*
 * Forwards the submit button click to AdditionalChargesActivity.submitExtras, which holds all of
 * the submit logic; this listener keeps no state.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class AdditionalChargeSubmitListener implements View.OnClickListener {

    final AdditionalChargesActivity activity;

    AdditionalChargeSubmitListener(AdditionalChargesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitExtras();
    }

}
