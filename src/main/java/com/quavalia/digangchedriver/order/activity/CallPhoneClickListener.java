/*
 * Offers to call the passenger from the order detail screen: a click opens a call-confirmation
 * dialog whose title and text come from string resources.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.DialogUtils;

class CallPhoneClickListener implements View.OnClickListener {

    final OrderFormDetailActivity activity;

    CallPhoneClickListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Grab orders (type 9) get no call dialog, so the click is ignored; other types need
        // orderDetail to be loaded.
        if (activity.orderType == 9) {
            return;
        }
        // The passenger's mobile is formatted into the message and also passed as the number to
        // dial.
        DialogUtils.showCallPhoneDialog(activity, activity.getString(R.string.grab_order_call_phone),
                String.format(activity.getString(R.string.grab_order_call_phone_content), activity.orderDetail.getPassenger_mobile()),
                activity.orderDetail.getPassenger_mobile());
    }

}
