/*
 * Runnable that sets grabOrderReadState to "1" for the DiHkGrabOrder row matching grabOrderId.
 */
package com.quavalia.digangchedriver.order.activity;

class GrabOrderReadStateTask implements Runnable {

    final OrderFormDetailActivity activity;
    final String grabOrderId;

    GrabOrderReadStateTask(OrderFormDetailActivity activity,String grabOrderId) {
        this.activity = activity;
        this.grabOrderId = grabOrderId;
    }

    @Override
    public void run() {
        // The GrabOrderFragment event is posted only when the update reports success, so a missing
        // row sends no event.
        if (activity.dataBase.update(true, "DiHkGrabOrder", new String[]{"grabOrderReadState"}, new String[]{"1"}, "grabOrderId=?", new String[]{grabOrderId})) {
            activity.eventBus.post(0, "GrabOrderFragment");
        }
    }
}
