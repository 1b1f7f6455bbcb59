/*
 * Back button handler for the personal registration screen. When fromGuide is 1 it opens
 * MainActivity and calls finishAll, and otherwise it only finishes this screen.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class PersonalRegisterBackListener implements View.OnClickListener {

    final PersonalRegisterActivity activity;

    PersonalRegisterBackListener(PersonalRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fromGuide == 1) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
            activity.finishAll();
        } else {
            activity.finish();
        }
    }
}
