/*
 * Reacts to the push-time switch: opening selects all seven days and hands them, with the
 * activity's start and end hours, to JPushUtils, while closing only records the stored preference.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.news.view.SlideSwitchListener;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.jpush.util.JPushUtils;

import java.util.HashSet;

class NewsPushTimeSwitchListener implements SlideSwitchListener {
    final NewsSettingActivity activity;

    NewsPushTimeSwitchListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        // Only the stored flag changes here; pushDays and the schedule already given to JPushUtils
        // are left as they were.
        BaseApplication.spUtil.putSPValue(this.activity.getString(2131099763), false);
    }

    @Override
    public void open() {
        // A new set replaces the old one, so after the loop it holds exactly the values 0 to 6,
        // with no leftovers from an earlier selection.
        this.activity.pushDays = new HashSet<>();
        // every day of the week
        for (int i = 0; i < 7; i++) {
            this.activity.pushDays.add(Integer.valueOf(i));
        }
        BaseApplication.spUtil.putSPValue(this.activity.getString(2131099763), true);
        JPushUtils.setPushTime(this.activity.getApplicationContext(), this.activity.pushDays, this.activity.pushStartHour, this.activity.pushEndHour);
    }
}
