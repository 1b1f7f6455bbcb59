/*
 * Opens OnlineCustomerServiceActivity from the online service row with no extras; the fragment is
 * kept only to reach its host activity at click time.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;

import com.quavalia.digangchedriver.mine.activity.OnlineCustomerServiceActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class CustomerServiceListener implements View.OnClickListener {

    final MineFragment fragment;

    CustomerServiceListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击进入在线客服
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivity(fragment.getActivity(), OnlineCustomerServiceActivity.class);
    }
}
