/*
 * Opens MyWalletActivity from the balance row bound to ll_bill_detail, with no extras; the
 * fragment is used only to get its host activity.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;

import com.quavalia.digangchedriver.mine.activity.MyWalletActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class WalletClickListener implements View.OnClickListener {
    final MineFragment fragment;

    WalletClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivity(fragment.getActivity(), MyWalletActivity.class);
    }
}
