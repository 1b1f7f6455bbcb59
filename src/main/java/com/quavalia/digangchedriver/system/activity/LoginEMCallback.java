/*
 * Callback for the chat SDK login that records the outcome in the global
 * BaseApplication.chatLoggedIn flag. The flag becomes true on success and false on error, and it
 * is also set false on every progress report.
 */
package com.quavalia.digangchedriver.system.activity;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.base.BaseApplication;

class LoginEMCallback implements EMCallBack {
    final LoginActivity activity;

    LoginEMCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int arg0, String arg1) {
        BaseApplication.chatLoggedIn = false;
    }

    @Override
    public void onProgress(int arg0, String arg1) {
        BaseApplication.chatLoggedIn = false;
    }

    @Override
    public void onSuccess() {
        BaseApplication.chatLoggedIn = true;
    }
}
