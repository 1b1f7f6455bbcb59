/*
 * Handles a server reply for OrderFormDetailActivity. Success posts 0 to GrabOrderFragment on the
 * event bus, closes the shared dialog and moves the activity on through advanceState. Failure only
 * shows the server message. On either path the grab-order follow-up below may then run.
 */
package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class GrabOrderResponseCallback implements HttpCallback {

    final OrderFormDetailActivity activity;

    GrabOrderResponseCallback(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override

    public void before() {

    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {
            activity.eventBus.post(0, "GrabOrderFragment");
            DialogUtils.dismissDialog();
            // advanceState runs before the switch below, so on success the switch reads the
            // already advanced state rather than the state at request time.
            activity.advanceState();
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
        // For a grab order (type 9) this runs after success or failure unless the status is -1.
        // State 0 then refreshes the unfinished list and opens the result screen with state 2.
        if (response.getStatus() != -1 && activity.orderType == 9) {
            switch (activity.state) {
                case 0:
                    activity.eventBus.post(0, "unFinishedFragment");
                    ActivityUtils.gotoActivity(activity, GrabOrderSuccessOrFailActivity.class, "intent_key_order_state", 2);
                    break;
                default:
                    break;
            }
        }
    }
}
