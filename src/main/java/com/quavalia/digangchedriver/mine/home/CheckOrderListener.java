/*
 * Turns a tap on the my-order row into an app-wide broadcast.
 */
package com.quavalia.digangchedriver.mine.home;

import android.content.Intent;
import android.view.View;

class CheckOrderListener implements View.OnClickListener {

    final MineFragment fragment;

    CheckOrderListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击发送查看订单广播
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The intent carries only this action and no extras; whichever receiver registers for it
        // decides what happens.
        intent.setAction("broad_check_order_form_notify");
        fragment.getActivity().sendBroadcast(intent);
    }
}
