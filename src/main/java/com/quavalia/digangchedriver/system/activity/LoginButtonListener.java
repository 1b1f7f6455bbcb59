/*
 * Click handler for the login button that only delegates to LoginActivity.login.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

/**
 * 点击登陆
 */
class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
