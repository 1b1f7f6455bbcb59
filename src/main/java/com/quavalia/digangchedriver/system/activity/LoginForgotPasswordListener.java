/*
 * Click handler on the login screen that opens ForgotPasswordActivity through
 * ActivityUtils.gotoActivity without passing any extras.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 忘记密码
 */
class LoginForgotPasswordListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivity(activity, ForgotPasswordActivity.class);
    }
}
