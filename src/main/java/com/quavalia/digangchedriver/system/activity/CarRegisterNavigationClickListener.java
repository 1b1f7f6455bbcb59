/*
 * Navigation-button handler for car registration that picks the next screen from the activity's
 * register type.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class CarRegisterNavigationClickListener implements View.OnClickListener {
     final CarRegisterActivity activity;

    CarRegisterNavigationClickListener(CarRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type 1 opens the main screen, 0 and any unlisted value open login, and 2 only closes all
        // activities without opening anything. Every branch calls finishAll.
        if (activity.registerType == 1) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
            activity.finishAll();
        } else if (activity.registerType == 0) {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        } else if (activity.registerType == 2) {
            activity.finishAll();
        } else {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        }
    }
}
