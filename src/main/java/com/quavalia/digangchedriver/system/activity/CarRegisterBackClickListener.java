/*
 * Back-button handler for car registration. When the activity was opened with source type 1, it
 * opens the main screen and closes the whole activity stack; otherwise it only finishes this
 * screen.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class CarRegisterBackClickListener implements View.OnClickListener {
    final CarRegisterActivity activity;
    CarRegisterBackClickListener(CarRegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.sourceType == 1) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
            activity.finishAll();
        } else {
            activity.finish();
        }
    }
}
