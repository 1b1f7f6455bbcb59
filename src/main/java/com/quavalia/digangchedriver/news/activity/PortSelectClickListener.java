/*
 * Opens RegisterTypeSelectActivity when the port row is tapped, started through
 * gotoActivityForResult from NewsSettingActivity, with a string resource and the numbers 31 and 1
 * passed along unchanged.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.activity.RegisterTypeSelectActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class PortSelectClickListener implements View.OnClickListener {
    final NewsSettingActivity activity;

    PortSelectClickListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivityForResult(this.activity, RegisterTypeSelectActivity.class, 31, 1, this.activity.getString(2131099724));
    }
}
