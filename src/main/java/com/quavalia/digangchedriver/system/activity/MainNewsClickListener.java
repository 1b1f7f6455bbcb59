/*
 * Click handler on the main screen that opens NewsActivity for a result with request code 11. It
 * acts only while the first tab (tabIndex 0) is showing, and clicks on other tabs are ignored.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.news.activity.NewsActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class MainNewsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNewsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.tabIndex) {
            case 0:
                ActivityUtils.gotoActivityForResult(activity, NewsActivity.class, 11);
                break;
            default:
                break;
        }
    }
}
