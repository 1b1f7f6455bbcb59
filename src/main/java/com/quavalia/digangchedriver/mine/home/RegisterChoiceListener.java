/*
 * Listener for the prompt built by MineFragment.showPromptDialog; it closes the dialog and then
 * opens the registration screen that matches the type it was built with.
 */
package com.quavalia.digangchedriver.mine.home;

import android.os.Bundle;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.CarRegisterActivity;
import com.quavalia.digangchedriver.system.activity.PersonalRegisterActivity;
import com.quavalia.digangchedriver.system.activity.UpDataRegisterActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class RegisterChoiceListener implements DialogClickListener {

    final MineFragment fragment;
    /**
     * The dialog number from showPromptDialog: 1 to 3 come from reg_status, and 4 and 5 come from
     * the audit state in PersonalCenterListener.
     */
    final int registerType;

    RegisterChoiceListener(MineFragment fragment, int registerType) {
        this.fragment = fragment;
        this.registerType = registerType;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object tag) {
        // The dialog is dismissed before any navigation, so it closes even when no screen is
        // opened.
        dialog.dismiss();
        Bundle bundle = new Bundle();
        // Every target screen receives 2 (entered from inside the app) under the source page key,
        // whatever the register type.
        bundle.putInt(fragment.getString(R.string.idkey_source_page), 2);
        // 1 opens PersonalRegisterActivity, 2 opens CarRegisterActivity, and 3 and 5 both open
        // UpDataRegisterActivity; 4, sent for a profile under review, matches no case, so the
        // click only closes the dialog.
        switch (registerType) {
            case 1:
                ActivityUtils.gotoActivity(fragment.getActivity(), PersonalRegisterActivity.class, bundle);
                break;
            case 2:
                ActivityUtils.gotoActivity(fragment.getActivity(), CarRegisterActivity.class, bundle);
                break;
            case 3:
                ActivityUtils.gotoActivity(fragment.getActivity(), UpDataRegisterActivity.class, bundle);
                break;
            case 5:
                ActivityUtils.gotoActivity(fragment.getActivity(), UpDataRegisterActivity.class, bundle);
                break;
        }
    }
}
