package com.quavalia.digangchedriver.mine.home;

import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.FrequentlyQuestionsActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class FaqListener implements View.OnClickListener {

    final MineFragment fragment;

    FaqListener(MineFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 点击进入常见问题页面
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Passes type 0 to FrequentlyQuestionsActivity; AboutUsListener opens the same screen
        // with 1, and that value is the only difference.
        Bundle bundle = new Bundle();
        bundle.putInt(fragment.getString(R.string.frequently_questions_type), 0);
        ActivityUtils.gotoActivity(fragment.getActivity(), FrequentlyQuestionsActivity.class, bundle);
    }
}
