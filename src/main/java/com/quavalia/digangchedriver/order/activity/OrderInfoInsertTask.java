/*
 * Runnable that stores one order's detail JSON in DiHKOrderInfo as an order_number and order_info
 * row. These are the same columns OrderInfoQueryTask later reads back by order number.
 */
package com.quavalia.digangchedriver.order.activity;

class OrderInfoInsertTask implements Runnable {

    final OrderFormDetailActivity activity;
    final String orderNumber;
    final String orderJson;

    OrderInfoInsertTask(OrderFormDetailActivity activity, String orderNumber, String orderJson) {
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.orderJson = orderJson;
    }

    @Override
    public void run() {
        activity.dataBase.insert(false, "DiHKOrderInfo",
                new String[]{"order_number", "order_info"},
                new String[]{orderNumber, orderJson});
    }

}
