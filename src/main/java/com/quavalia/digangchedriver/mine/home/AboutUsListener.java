/*
 * Opens FrequentlyQuestionsActivity from the about-us row, reusing the FAQ screen with a different
 * type value in the Bundle.
 */
package com.quavalia.digangchedriver.mine.home;

import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.FrequentlyQuestionsActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class AboutUsListener implements View.OnClickListener {

    final MineFragment fragment;

    AboutUsListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击进入常见问题页面
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Type 1 is the only thing that tells this launch apart from the FAQ row, which passes 0
        // under the same resource-string key.
        bundle.putInt(fragment.getString(R.string.frequently_questions_type), 1);
        ActivityUtils.gotoActivity(fragment.getActivity(), FrequentlyQuestionsActivity.class, bundle);
    }
}
