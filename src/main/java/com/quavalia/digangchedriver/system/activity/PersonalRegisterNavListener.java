/*
 * Click handler that leaves the personal registration flow by calling finishAll, first opening a
 * screen chosen by entryType.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class PersonalRegisterNavListener implements View.OnClickListener {

    final PersonalRegisterActivity activity;

    PersonalRegisterNavListener(PersonalRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // entryType 1 opens MainActivity and 2 opens nothing. Both 0 and any other value open
        // LoginActivity, so an entryType of 5 behaves like 0.
        if (activity.entryType == 1) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
            activity.finishAll();
        } else if (activity.entryType == 0) {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        } else if (activity.entryType == 2) {
            activity.finishAll();
        } else {
            ActivityUtils.gotoActivity(activity, LoginActivity.class);
            activity.finishAll();
        }
    }
}
