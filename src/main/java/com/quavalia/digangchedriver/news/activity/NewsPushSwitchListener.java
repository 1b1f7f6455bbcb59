/*
 * Reacts to the push on/off switch by keeping the activity's pushEnabled flag, the stored
 * preference and the server setting in step, sending "push" or "unpush" through submitPushSetting.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.news.view.SlideSwitchListener;
import com.quavalia.digangchedriver.system.base.BaseApplication;

import java.util.HashSet;

class NewsPushSwitchListener implements SlideSwitchListener {
    final NewsSettingActivity activity;

    NewsPushSwitchListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        // Closing also resets pushDays to a new empty set, so no day stays selected; opening does
        // not refill the days, which only NewsPushTimeSwitchListener does.
        this.activity.changePushStatus("0");
        this.activity.pushEnabled = false;
        BaseApplication.spUtil.putSPValue(this.activity.getString(2131099762), false);
        this.activity.pushDays = new HashSet<>();
        this.activity.submitPushSetting("unpush");
    }

    @Override
    public void open() {
        this.activity.pushEnabled = true;
        BaseApplication.spUtil.putSPValue(this.activity.getString(2131099762), true);
        this.activity.changePushStatus("1");
        this.activity.submitPushSetting("push");
    }
}
