/*
 * Dialog callback that asks OrderFormDetailActivity to set the current order to status code "3".
 * It takes the number from orderDetail and the type from orderInfo as a string, so both must be
 * loaded before confirming.
 */
package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class EndTripListener implements DialogClickListener {

    final OrderFormDetailActivity activity;

    EndTripListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        activity.updateOrderStatus(activity.orderDetail.getOrder_number(), "" + activity.orderInfo.getOrder_type(), "3");
    }

}
