/*
 * Closes the grab result screen on click by finishing GrabOrderSuccessOrFailActivity, which
 * removes it from the back stack.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

class GrabOrderResultCloseListener implements View.OnClickListener {

    final GrabOrderSuccessOrFailActivity activity;

    GrabOrderResultCloseListener(GrabOrderSuccessOrFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
