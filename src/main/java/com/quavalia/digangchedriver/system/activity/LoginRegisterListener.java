/*
 * Click handler on the login screen that opens PhoneRegisterActivity through
 * ActivityUtils.gotoActivity without passing extras.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 注册
 */
class LoginRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.gotoActivity(activity, PhoneRegisterActivity.class);
    }
}
