/*
 * Navigation button for the upload-data registration screen, which chooses the destination from
 * the source type.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class RegisterNavigationClickListener implements View.OnClickListener {
     final UpDataRegisterActivity activity;
    RegisterNavigationClickListener(UpDataRegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // Type 1 opens the main screen, 0 and any unlisted value open login, and 2 only closes all
        // activities. Every branch ends with finishAll.
        if (activity.sourceType == 1) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
            activity.finishAll();
        } else if (activity.sourceType == 0) {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        } else if (activity.sourceType == 2) {
            activity.finishAll();
        } else {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        }
    }
}
