/*
 * Confirm-button handler for the install prompt shown after the HTTP download succeeds. It takes
 * the downloaded file from the response and starts installation from the test activity, which it
 * reaches through the download callback chain.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

import java.io.File;

class ApkInstallConfirmListener implements DialogClickListener {
    final DownloadResponseCallback parent;
    final HttpResponse2 result;

    ApkInstallConfirmListener(DownloadResponseCallback parent, HttpResponse2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        // The response data must be a File, or this cast throws ClassCastException.
        ApkInstaller.installApk((File) result.getData(), this.parent.clickListener.activity);
        dialog.dismiss();
    }
}
