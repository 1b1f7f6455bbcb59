/*
 * Closes the order detail screen on click by finishing OrderFormDetailActivity; no order data is
 * saved or changed.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class OrderDetailCloseListener implements View.OnClickListener {

    final OrderFormDetailActivity activity;

    OrderDetailCloseListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
