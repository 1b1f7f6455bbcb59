/*
 * Confirm button for the download-complete prompt. It looks for the APK under the cache directory
 * stored on the test activity and installs it.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

import java.io.File;

class LocalApkInstallListener implements DialogClickListener{
    final DownloadCompleteReceiver receiver;

    LocalApkInstallListener(DownloadCompleteReceiver receiver){
        this.receiver=receiver;
    }

    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        File file = new File(receiver.activity.downloadFile.getAbsolutePath(), "滴港车.apk");
        // If the file is missing, nothing happens and the dialog stays open.
        if (file.exists()) {
            ApkInstaller.installApk(file,receiver.activity);
            dialog.dismiss();
        }
    }
}
