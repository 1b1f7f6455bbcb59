/*
 * A click listener for the settings screen whose onClick does nothing, so a view it is attached to
 * takes taps without any effect.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final NewsSettingActivity activity;

    EmptyClickListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
