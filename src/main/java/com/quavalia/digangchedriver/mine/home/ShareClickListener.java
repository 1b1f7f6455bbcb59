/*
 * Shows the share popup from the share row by delegating to MineFragment.showSharePopup, which
 * builds a fresh popup and its content on each tap.
 */
package com.quavalia.digangchedriver.mine.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击显示分享弹窗
     *
     * @param view
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        fragment.showSharePopup();
    }
}
