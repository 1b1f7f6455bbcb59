/*
 * Cancel button for the install prompt raised by the download-complete receiver; it only dismisses
 * the dialog and starts no installation.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class DownloadCompleteCancelListener implements DialogClickListener{
    final DownloadCompleteReceiver receiver;
    DownloadCompleteCancelListener(DownloadCompleteReceiver receiver){
        this.receiver=receiver;
    }
    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        dialog.dismiss();
    }
}
