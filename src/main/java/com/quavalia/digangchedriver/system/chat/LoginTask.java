/*
 * Runnable that EmClientManager.login starts on a new thread; it passes the stored user name,
 * password and callback to the SDK login, so the caller learns the outcome only through that
 * callback.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

class LoginTask implements Runnable {
    final EmClientManager manager;
    final String password;
    final String username;
    final EMCallBack callback;

    LoginTask(EmClientManager manager, String username, String password, EMCallBack callback) {
        this.manager = manager;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    public void run() {
        EMClient.getInstance().login(this.username, this.password, this.callback);
    }
}
