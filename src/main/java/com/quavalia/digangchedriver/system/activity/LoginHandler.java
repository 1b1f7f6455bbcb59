/*
 * Handler for the login screen whose handleMessage only defers to the base Handler, so every
 * message it receives has no effect.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
