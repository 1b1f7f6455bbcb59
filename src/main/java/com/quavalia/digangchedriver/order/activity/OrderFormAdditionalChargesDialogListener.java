/*
 * Dialog callback that opens AdditionalChargesActivity. It then refreshes
 * OrderFormDetailActivity's status text, hides its action button and status label, and dismisses
 * the dialog.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class OrderFormAdditionalChargesDialogListener implements DialogClickListener {

    final OrderFormDetailActivity activity;

    OrderFormAdditionalChargesDialogListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        ActivityUtils.gotoActivity(activity, AdditionalChargesActivity.class);
        activity.refreshStatusText();
        // Hiding runs after refreshStatusText, so the refreshed text stays out of view until these
        // views are shown again.
        activity.actionButton.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        dialog.dismiss();
    }

}
