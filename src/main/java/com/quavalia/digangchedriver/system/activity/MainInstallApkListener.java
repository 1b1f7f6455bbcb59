/*
 * Dialog button handler that installs the downloaded update from a fixed APK file name in the
 * activity's cache directory, using ApkInstaller.
 */
package com.quavalia.digangchedriver.system.activity;

import java.io.File;

import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

/**
 * 安装Apk
 */
class MainInstallApkListener implements DialogClickListener {
    final MainActivity activity;

    MainInstallApkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int i, Object object) {
        File file = new File(activity.appCacheDir.getAbsolutePath(), "滴港车司机端.apk");
        // If the file is missing nothing happens and the dialog stays open. If the file exists,
        // the dialog is dismissed whatever installApk returns.
        if (file.exists()) {
            if (ApkInstaller.installApk(file, activity)) {
            }
            dialog.dismiss();
        }
    }
}
