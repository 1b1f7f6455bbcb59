/*
 * Dialog button handler that starts downloading a new app version. It first removes any earlier
 * copy of the fixed APK file in the activity's cache directory, then asks DownloadManagerUtil to
 * fetch the URL from VersionInfo under that same file name.
 */
package com.quavalia.digangchedriver.system.activity;

import java.io.File;

import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;
import com.quavalia.digangchedriver.system.util.DownloadManagerUtil;

/**
 * 下载升级
 */
class MainUpdateDownloadListener implements DialogClickListener {
    final MainActivity activity;
    final VersionInfo info;

    MainUpdateDownloadListener(MainActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object object) {
        File file = new File(activity.appCacheDir.getAbsolutePath(), "滴港车司机端.apk");
        // The isFile check keeps a directory with that name from being deleted. Removing the old
        // file means MainInstallApkListener, which reads the same path, finds only the new
        // download.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        DownloadManagerUtil.getInstance(activity).download(info.getUrl(), activity.appCacheDir.getName(), "滴港车司机端.apk", "滴港车司机端", "", false);
        // The dialog is dismissed right after the download request, without waiting for it to
        // finish.
        dialog.dismiss();
    }
}
