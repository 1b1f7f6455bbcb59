/*
 * Dialog button listener that dismisses the dialog and then finishes BindingBankActivity. The
 * which and value arguments passed to onClick are ignored.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class BindingBankDialogFinishListener implements DialogClickListener {
    final BindingBankActivity activity;

    BindingBankDialogFinishListener(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final CustomDialog dialog, final int which, final Object value) {
        dialog.dismiss();
        activity.finish();
    }
}
