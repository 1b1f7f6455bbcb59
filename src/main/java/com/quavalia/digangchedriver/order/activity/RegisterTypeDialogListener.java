/*
 * Dialog callback that opens a registration screen chosen by type: 1 opens
 * PersonalRegisterActivity, 2 opens CarRegisterActivity, and 3 or 5 open UpDataRegisterActivity.
 * Each target receives the same Bundle holding the source-page extra.
 */
package com.quavalia.digangchedriver.order.activity;

import android.os.Bundle;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.CarRegisterActivity;
import com.quavalia.digangchedriver.system.activity.PersonalRegisterActivity;
import com.quavalia.digangchedriver.system.activity.UpDataRegisterActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class RegisterTypeDialogListener implements DialogClickListener {

    final OrderFormDetailActivity activity;
    /**
     * Fixed when the dialog's listener is built; only 1, 2, 3 and 5 lead to a screen.
     */
    final int type;

    RegisterTypeDialogListener(OrderFormDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        Bundle bundle = new Bundle();
        // Every target screen gets 2 (entered from inside the app) under the source page key.
        bundle.putInt(activity.getString(R.string.idkey_source_page), 2);
        // Any other type opens nothing, but the dialog is still dismissed below.
        switch (type) {
            case 1:
                ActivityUtils.gotoActivity(activity, PersonalRegisterActivity.class, bundle);
                break;
            case 2:
                ActivityUtils.gotoActivity(activity, CarRegisterActivity.class, bundle);
                break;
            case 3:
            case 5:
                ActivityUtils.gotoActivity(activity, UpDataRegisterActivity.class, bundle);
                break;
        }
        // Dismissal comes after any navigation, so the dialog closes on every path through the
        // switch.
        dialog.dismiss();
    }
}
