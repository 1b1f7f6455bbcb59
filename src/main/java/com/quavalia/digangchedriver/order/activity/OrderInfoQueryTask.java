/*
 * Runnable that looks up the stored order_info for one order number in DiHKOrderInfo. It hands the
 * open Cursor to the activity's handler as message 21.
 */
package com.quavalia.digangchedriver.order.activity;

import android.database.Cursor;
import android.os.Message;

class OrderInfoQueryTask implements Runnable {

    final OrderFormDetailActivity activity;
    final String orderNumber;

    OrderInfoQueryTask(OrderFormDetailActivity activity, String orderNumber) {
        this.activity = activity;
        this.orderNumber = orderNumber;
    }

    @Override
    public void run() {
        //判断数据库中是否已经存在该ID的订单信息
        Cursor cursor = activity.dataBase.select("DiHKOrderInfo", new String[]{"order_info"}, "order_number=?", new String[]{orderNumber}, null, null, null, null);
        // A null cursor sends nothing, so the screen keeps its current data; otherwise closing the
        // cursor falls to the handler.
        if (cursor != null) {
            Message message = activity.handler.obtainMessage();
            message.what = 21;
            message.obj = cursor;
            activity.handler.sendMessage(message);
        }
    }

}
