/*
 * Dialog button handler for the personal registration screen that only dismisses the dialog,
 * ignoring the button index and payload it receives.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class PersonalRegisterDialogListener implements DialogClickListener {

    final PersonalRegisterActivity activity;

    PersonalRegisterDialogListener(PersonalRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int i, Object object) {
        dialog.dismiss();
    }
}
