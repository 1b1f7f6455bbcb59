/*
 * Result listener for the HTTP APK download. A successful result opens an install prompt whose
 * confirm handler receives this result so it can install the saved file, and whose cancel handler
 * just closes the prompt. A failure shows the response info as a toast.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

//下载结果监听
class DownloadResponseCallback implements HttpCallback {
    final DownloadClickListener clickListener;

    DownloadResponseCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Nothing needs preparing before the request starts.
     */
    @Override
    public void before() {

    }

    @Override
    public void response(HttpResponse2 result) {
        if (result.isSuccess()) {
            DialogUtils.showUpdateDialog(clickListener.activity, "提示",
                    "安装包已下载完，确认升级？", new ApkInstallConfirmListener(this, result),
                    new DownloadDismissListener(this));
        } else {
            ToastUtil.show(clickListener.activity, result.getInfo());
        }
    }
}
