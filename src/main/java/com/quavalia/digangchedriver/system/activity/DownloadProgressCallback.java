/*
 * Progress listener for the HTTP APK download that mirrors byte counts onto the test activity's
 * progress bar and percentage text.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.ProgressResponseCallback;

//下载进度监听
class DownloadProgressCallback extends ProgressResponseCallback {
    final DownloadClickListener clickListener;

    DownloadProgressCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
        // Lengths are cast to int, and the bar's max is reset from the content length on every
        // call.
        this.clickListener.activity.progressBar.setMax((int) contentLength);
        if (!done) {
            this.clickListener.activity.progressBar.setProgress((int) bytesRead);
        } else {
            this.clickListener.activity.progressBar.setProgress(this.clickListener.activity.progressBar.getMax());
        }
        // The percent uses integer division; for example, 512 of 2048 bytes gives 25.
        this.clickListener.activity.progressText.setText((int) (bytesRead * 100 / contentLength) + "%");
    }

}
