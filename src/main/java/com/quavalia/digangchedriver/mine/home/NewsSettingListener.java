/*
 * Opens NewsSettingActivity from the message-settings row with no extras; the fragment reference
 * is used only to obtain the host activity when the click happens.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;

import com.quavalia.digangchedriver.news.activity.NewsSettingActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class NewsSettingListener implements View.OnClickListener {

    final MineFragment fragment;

    NewsSettingListener(MineFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 点击进入消息设置页面
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        ActivityUtils.gotoActivity(fragment.getActivity(), NewsSettingActivity.class);
    }
}
