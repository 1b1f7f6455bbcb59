/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving
 * OrderFormDetailActivity and the order untouched.
 */
package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class DialogDismissListener implements DialogClickListener {

    final OrderFormDetailActivity activity;

    DialogDismissListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        dialog.dismiss();
    }
}
