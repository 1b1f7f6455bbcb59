/*
 * Dialog button handler that skips an offered update. It saves the offered version code as an int
 * through BaseApplication.spUtil, under a key from a string resource, then closes the dialog.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

/**
 * 忽略此版本
 */
class MainVcodeSaveListener implements DialogClickListener {
    final MainActivity activity;
    final VersionInfo info;

    MainVcodeSaveListener(MainActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object object) {
        BaseApplication.spUtil.putSPValue(activity.getString(2131099761), Integer.valueOf(info.getVcode()).intValue());
        dialog.dismiss();
    }
}
