/*
 * Handles the server reply that carries one order's detail JSON. On success the text is saved
 * under the order number, then parsed, shown, and possibly used to drop the grab order. On failure
 * the server message is shown and the order is loaded through loadOrderTask instead.
 */
package com.quavalia.digangchedriver.order.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.order.model.OrderDetail;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class OrderDetailResponseCallback implements HttpCallback {

    final OrderFormDetailActivity activity;

    OrderDetailResponseCallback(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {
            String info = (String) response.getData();
            // An empty data string leaves the screen unchanged: nothing is saved, parsed or shown.
            if (!StringUtils.isEmpty(info)) {
                // Type 2 orders take their number from newOrder.getOrdernumber and every other
                // type from orderInfo. The failure branch below makes the same choice.
                if (activity.orderType == 2) {
                    activity.saveOrderDetailTask(activity.newOrder.getOrdernumber(), info);
                } else {
                    activity.saveOrderDetailTask(activity.orderInfo.getOrder_number(), info);
                }
                // The raw JSON goes to saveOrderDetailTask before it is parsed and shown.
                activity.orderDetail = JSON.parseObject(info, OrderDetail.class);
                if (activity.orderDetail != null) {
                    activity.setData(activity.orderDetail);
                }
                // The grab order is deleted only when is_new is exactly "1".
                if (activity.orderDetail != null && TextUtils.equals(activity.orderDetail.getIs_new(), "1")) {
                    activity.deleteGrabOrderTask();
                }
            }
        } else {
            ToastUtil.show(activity, response.getInfo());
            if (activity.orderType == 2) {
                activity.loadOrderTask(activity.newOrder.getOrdernumber());
            } else {
                activity.loadOrderTask(activity.orderInfo.getOrder_number());
            }
        }
    }
}
