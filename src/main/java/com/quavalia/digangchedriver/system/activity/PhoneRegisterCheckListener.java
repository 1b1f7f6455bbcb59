/*
 * Checkbox listener on the phone registration screen that passes the new checked state to
 * updateNextButton, the same method the phone field watcher calls.
 */
package com.quavalia.digangchedriver.system.activity;

import android.widget.CompoundButton;

class PhoneRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhoneRegisterActivity activity;

    PhoneRegisterCheckListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateNextButton(isChecked);
    }
}
