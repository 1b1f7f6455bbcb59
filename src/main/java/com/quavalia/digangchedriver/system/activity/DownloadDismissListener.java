/*
 * Cancel button for the install prompt shown after the HTTP download succeeds; it only dismisses
 * the dialog, so no installation starts.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class DownloadDismissListener implements DialogClickListener{
    final DownloadResponseCallback parent;
    DownloadDismissListener(DownloadResponseCallback parent){
        this.parent =parent;
    }
    @Override
    public void onClick(CustomDialog dialog, int what, Object t) {
        dialog.dismiss();
    }
}
