/*
 * Test download button handler that starts two downloads of the same APK. One is queued through
 * the download manager utility into the app cache directory. The other goes through the HTTP
 * helper, whose progress and result callbacks drive the test activity's progress bar and raise an
 * install prompt.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.download.DownloadHelper;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.DownloadManagerUtil;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.LogUtil;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
    final TestActivity activity;
    DownloadClickListener(TestActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The cache directory is stored on the activity so the later install listeners can locate
        // the APK saved under it.
        activity.downloadFile = FileUtil.getAppCacheAbsoluteFile(activity);
        LogUtil.logErrorMessage("TestActivity===========================>" + activity.downloadFile.getAbsolutePath());
        DownloadManagerUtil.getInstance(activity).download("http://downloads.example/resource/driver.apk", activity.downloadFile.getName(), "滴港车.apk", "滴港车", "", false);
        activity.downloadHelper = new DownloadHelper(new File(activity.downloadFile, "滴港车.apk"));
        String saveFile = FileUtil.getAppCacheAbsolutePath(activity) + File.separator + "滴港车.apk";
        HttpHelper.getHttpUtils(activity).downLoadFile(new DownloadProgressCallback(this), "http://downloads.example/resource/driver.apk", saveFile, new DownloadResponseCallback(this));
    }
}
