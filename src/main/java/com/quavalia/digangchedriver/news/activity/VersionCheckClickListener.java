/*
 * Compares the server-reported version code with the installed app's code and shows either the
 * update offer or a dialog saying the app is already current.
 */
package com.quavalia.digangchedriver.news.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ApkInstaller;

class VersionCheckClickListener implements View.OnClickListener {
    final NewsSettingActivity activity;

    VersionCheckClickListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If driverHelper, its version message or its vcode is null or empty, the click does
        // nothing at all.
        if (!(BaseApplication.driverHelper == null || BaseApplication.driverHelper.getVersion_msg() == null || TextUtils.isEmpty(BaseApplication.driverHelper.getVersion_msg().getVcode()))) {
            // vcode is text parsed as a decimal int: "12" against an installed 10 shows the
            // update, while 10 against 10 shows the latest-version dialog; non-numeric text makes
            // Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(BaseApplication.driverHelper.getVersion_msg().getVcode()).intValue() > ApkInstaller.getCurrentVersionCode(BaseApplication.appContext)) {
                this.activity.showVersionUpdate(BaseApplication.driverHelper.getVersion_msg());
            } else {
                this.activity.showLatestVersionDialog();
            }
        }
    }
}
