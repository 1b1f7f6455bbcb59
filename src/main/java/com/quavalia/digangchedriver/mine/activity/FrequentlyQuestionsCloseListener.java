/*
 * Close-button listener for FrequentlyQuestionsActivity. When the activity's type is 2, it first
 * calls ActivityUtils.gotoActivity with MainActivity. In every case it then finishes the activity.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class FrequentlyQuestionsCloseListener implements View.OnClickListener {
    final FrequentlyQuestionsActivity activity;

    FrequentlyQuestionsCloseListener(final FrequentlyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (activity.type == 2) {
            ActivityUtils.gotoActivity(activity, MainActivity.class);
        }
        activity.finish();
    }
}
