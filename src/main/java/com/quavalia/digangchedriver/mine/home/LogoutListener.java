/*
 * Logs the driver out when the exit button is tapped.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.LoginActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class LogoutListener implements View.OnClickListener {
    final MineFragment fragment;

    LogoutListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击退出登录
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Stores "0" under the login_back_out_login key, then clears the grab-order cache while
        // the fragment still has its activity.
        BaseApplication.spUtil.putSPValue(fragment.getString(R.string.login_back_out_login), "0");
        fragment.clearGrabOrderCache();
        ActivityUtils.gotoActivity(fragment.getActivity(), LoginActivity.class, "1", fragment.getString(R.string.KEY_ACTION));
        // Finishing the host activity after LoginActivity is started with "1" under KEY_ACTION
        // keeps back navigation from returning to this page.
        fragment.getActivity().finish();
    }
}
