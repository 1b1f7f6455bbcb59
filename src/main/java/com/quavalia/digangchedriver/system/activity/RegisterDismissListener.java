/*
 * Dialog button handler for the upload-data registration screen that only dismisses the dialog and
 * has no further effect on the activity.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class RegisterDismissListener implements DialogClickListener{
    final UpDataRegisterActivity activity;
    RegisterDismissListener(UpDataRegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        dialog.dismiss();
    }
}
