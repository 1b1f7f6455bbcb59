/*
 * Click handler that returns the main screen to the first tab by checking its radio button. It
 * skips the call when tabIndex is already 0.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;

class MainTabResetListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tabIndex != 0) {
            activity.tabGroup.check(R.id.main_radio_btn_news);
        }
    }
}
