/*
 * Dialog button handler that only closes the dialog it was clicked on;
 * MineFragment.showPromptDialog pairs it with RegisterChoiceListener.
 */
package com.quavalia.digangchedriver.mine.home;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class DismissDialogListener implements DialogClickListener {

    final MineFragment fragment;

    DismissDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object tag) {
        dialog.dismiss();
    }
}
