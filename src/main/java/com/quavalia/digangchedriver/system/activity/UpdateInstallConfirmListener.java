/*
 * Confirm button for that install prompt, which installs the file saved by the activity's download
 * helper.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class UpdateInstallConfirmListener implements DialogClickListener{
    final TestActivityUpdateHandler handler;
    UpdateInstallConfirmListener(TestActivityUpdateHandler handler){
        this.handler=handler;
    }
    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        // Without a download helper, the tap does nothing and the dialog stays open.
        if (handler.activity.downloadHelper!=null){
            ApkInstaller.installApk(handler.activity.downloadHelper.getSaveFile(),handler.activity);
            dialog.dismiss();
        }
    }
}
