/*
 * Shows the result of grabbing an order, chosen by the int extra "intent_key_order_state", where 1
 * is success and 2 is failure. initData reads the state and picks the icon, text, title and which
 * of the action button and the failure hint is visible. The back image and the action button get
 * separate listeners that receive this activity.
 */
package com.quavalia.digangchedriver.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.view.TitleView;

public class GrabOrderSuccessOrFailActivity extends BaseActivity {

    private TitleView titleView;

    private ImageView backImage;

    private ImageView statusImage;

    private TextView statusText;

    private Button actionButton;

    private TextView hintText;

    // 1：成功，2：失败 
    private int orderState = 0;

    /**
     * This and showFailState are exact opposites: success shows the action button and hides the
     * hint, and failure does the reverse, so only one of the two is ever visible.
     */
    private void showSuccessState() {
        statusText.setText(getString(R.string.order_grabbed_state));
        actionButton.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        statusImage.setImageResource(R.drawable.ic_grab_order_success);
    }

    private void showFailState() {
        statusText.setText(getString(R.string.order_grabbed_failed));
        actionButton.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.drawable.ic_grab_order_fail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_order_success_or_fail;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.grab_order_success_title_view);
        backImage = (ImageView) titleView.findViewById(R.id.img_back);
        statusImage = (ImageView) findViewById(R.id.grab_order_success_img_icon);
        statusText = (TextView) findViewById(R.id.grab_order_success_txt_success);
        actionButton = (Button) findViewById(R.id.grab_order_success_btn_check_detail);
        hintText = (TextView) findViewById(R.id.grab_order_txt_fail_tip);
    }

    @Override
    protected void initData() {
        Intent i = getIntent();
        if (i != null) {
            // A missing extra defaults to 0, which falls through to the generic title branch
            // below.
            orderState = i.getIntExtra("intent_key_order_state", 0);
            // This title is kept only for state 1. State 2 and any other state replace it below.
            titleView.setTitle(getString(R.string.order_grabbed_state));
        }
        // For states other than 1 or 2, including a null intent, neither show method runs, so the
        // views keep their layout defaults and only the generic title is set.
        if (orderState == 1) {
            showSuccessState();
        } else if (orderState == 2) {
            showFailState();
            titleView.setTitle(getString(R.string.order_grabbed_failed));
        } else {
            titleView.setTitle("接单结果");
        }
    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(new GrabOrderResultHomeListener(this));
        actionButton.setOnClickListener(new GrabOrderResultCloseListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.layout_root_view);
    }

}
