/*
 * Runs when the clear-data confirmation dialog is clicked: it wipes the stored chat messages and
 * then closes the dialog.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class ClearDataConfirmListener implements DialogClickListener {
    final ClearDataClickListener clickListener;

    ClearDataConfirmListener(ClearDataClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(CustomDialog dialog, int Type, Object obj) {
        // The Type and obj arguments are ignored, so any click routed here clears the
        // DiHKChatMessage table of the named database, and dismissal only comes after the clear.
        DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver").clear(true, "DiHKChatMessage");
        dialog.dismiss();
    }
}
