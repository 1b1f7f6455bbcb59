/*
 * Dialog button listener that passes targetClass to ActivityUtils.gotoActivity with
 * BindingBankActivity as the context, then dismisses the dialog and finishes the activity.
 * Finishing removes the bind screen from the back stack. The which and value arguments are
 * ignored.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class BindingBankDialogGotoListener implements DialogClickListener {
    final BindingBankActivity activity;
    final Class targetClass;

    BindingBankDialogGotoListener(final BindingBankActivity activity, final Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onClick(final CustomDialog dialog, final int which, final Object value) {
        ActivityUtils.gotoActivity(activity, this.targetClass);
        dialog.dismiss();
        activity.finish();
    }
}
