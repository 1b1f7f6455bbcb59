/*
 * Back button handler for the phone registration screen that finishes the activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class PhoneRegisterBackListener implements View.OnClickListener {
    final PhoneRegisterActivity activity;

    PhoneRegisterBackListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
