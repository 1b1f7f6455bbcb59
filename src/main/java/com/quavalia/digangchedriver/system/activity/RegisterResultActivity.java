/*
 * Shows the registration result screen, reading an integer result type from the launching intent's
 * extras and wiring the back arrow and the single button to listener objects that receive this
 * activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.view.TitleView;

public class RegisterResultActivity extends BaseActivity {

    private TitleView titleView;
    private ImageView backImage;
    private Bundle bundle;
    /**
     * Stays 0 unless the intent extras carry a value under the register_result_type key.
     */
    int resultType = 0;

    private Button confirmButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_result;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.registerResult_title_view);
        backImage = titleView.getImg_back();
        confirmButton = (Button) findViewById(R.id.registerResult_btn_contact_service);
    }

    @Override
    protected void initData() {
        // Intent or extras may be absent; either way resultType keeps its default 0.
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                resultType = bundle.getInt(getString(R.string.register_result_type), 0);
            }

        }
    }

    @Override
    protected void initListener() {
        // Both listeners take this activity so they can act on it.
        backImage.setOnClickListener(new ResultLoginClickListener(this));
        confirmButton.setOnClickListener(new ServiceCallClickListener(this));
    }


    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

}
