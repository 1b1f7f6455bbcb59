/*
 * Dialog callback that refreshes the detail screen's status text, hides its action button and
 * status label, and dismisses the dialog. It does the same as the additional-charges handler but
 * opens no new screen.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class OrderFormHideDialogListener implements DialogClickListener {

    final OrderFormDetailActivity activity;

    OrderFormHideDialogListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        activity.refreshStatusText();
        activity.actionButton.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        dialog.dismiss();
    }

}
