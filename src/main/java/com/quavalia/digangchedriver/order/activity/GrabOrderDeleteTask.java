/*
 * Runnable that deletes the DiHkGrabOrder row matching grabOrderId and then posts 0 tagged
 * "GrabOrderFragment" on the activity's event bus. The post happens whether or not a row was
 * removed.
 */
package com.quavalia.digangchedriver.order.activity;

class GrabOrderDeleteTask implements Runnable {

    final OrderFormDetailActivity activity;
    final String grabOrderId;

    GrabOrderDeleteTask(OrderFormDetailActivity activity, String grabOrderId) {
        this.activity = activity;
        this.grabOrderId = grabOrderId;
    }

    @Override
    public void run() {
        activity.dataBase.delete(true, "DiHkGrabOrder", "grabOrderId=?", new String[]{grabOrderId});
        activity.eventBus.post(0, "GrabOrderFragment");
    }
}
