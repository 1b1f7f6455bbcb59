/*
 * Broadcast receiver for the test activity that answers the download manager's completion
 * broadcast by asking the user to install the update. Confirming installs the APK from the cache
 * directory; cancelling just closes the dialog.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavalia.digangchedriver.system.util.DialogUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final TestActivity activity;
    DownloadCompleteReceiver(TestActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // 下载完成通知安装
            DialogUtils.showUpdateDialog(
                    activity,
                    "提示",
                    "安装包已下载完，确认升级？",
                    new LocalApkInstallListener(this),
                    new DownloadCompleteCancelListener(this));
        }
    }
}
