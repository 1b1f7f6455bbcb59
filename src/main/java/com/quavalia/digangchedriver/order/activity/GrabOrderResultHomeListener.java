/*
 * Leaves the grab result screen for the main screen. It opens MainActivity with one extra whose
 * key and value are both the KEY_TAB_INDEX resource string.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class GrabOrderResultHomeListener implements View.OnClickListener {

    final GrabOrderSuccessOrFailActivity activity;

    GrabOrderResultHomeListener(GrabOrderSuccessOrFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivity(activity, MainActivity.class,
                activity.getString(R.string.KEY_TAB_INDEX), activity.getString(R.string.KEY_TAB_INDEX));
        // Finishing after the start keeps the result screen off the back stack.
        activity.finish();
    }

}
