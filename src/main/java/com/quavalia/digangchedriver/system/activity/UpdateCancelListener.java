/*
 * Cancel button for the install prompt raised by the test activity's update handler; it only
 * dismisses the dialog and starts no install.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class UpdateCancelListener implements DialogClickListener{
    final TestActivityUpdateHandler handler;

    UpdateCancelListener(TestActivityUpdateHandler handler){
        this.handler=handler;
    }
    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        dialog.dismiss();
    }
}
