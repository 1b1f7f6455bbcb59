/*
 * Receives the Cursor that OrderInfoQueryTask reads from DiHKOrderInfo. It parses the first row's
 * order_info JSON into an OrderDetail with fastjson, stores it on the activity and shows it
 * through setData. Once the message arrives, the handler owns the cursor and closes it itself.
 */
package com.quavalia.digangchedriver.order.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.order.model.OrderDetail;
import com.quavalia.digangchedriver.system.util.StringUtils;

class OrderDetailQueryHandler extends Handler {

    final OrderFormDetailActivity activity;

    OrderDetailQueryHandler(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // the what value that OrderInfoQueryTask sends
            case 21:
                if (msg.obj != null) {
                    Cursor cursor = (Cursor) msg.obj;
                    if (cursor.getCount() > 0) {
                        // Only the first row is read. The break below leaves the loop after that
                        // row even when its JSON is empty, so an empty column shows nothing.
                        while (cursor.moveToNext()) {
                            if (cursor != null) {
                                String orderDetailJSON = cursor.getString(cursor.getColumnIndex("order_info"));
                                if (!StringUtils.isEmpty(orderDetailJSON)) {
                                    activity.orderDetail = JSON.parseObject(orderDetailJSON, OrderDetail.class);
                                    if (activity.orderDetail != null) {
                                        activity.setData(activity.orderDetail);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // The cursor is closed here whether or not it had any rows.
                    cursor.close();
                }
                break;
        }
    }

}
