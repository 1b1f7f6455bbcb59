/*
 * Worker started by EmClientManager.register. It creates the account through the SDK, which throws
 * HyphenateException on failure. It then posts RegisterSuccessTask or RegisterErrorTask to the
 * activity's UI thread and records the outcome in registerResult.
 */
package com.quavalia.digangchedriver.system.chat;

import android.app.Activity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class RegisterTask implements Runnable {
    final EmClientManager manager;
    final String password;
    final String username;
    final Activity activity;


    RegisterTask(EmClientManager manager, String username, String password, Activity activity) {
        this.manager = manager;
        this.username = username;
        this.password = password;
        this.activity = activity;
    }

    public void run() {
        try {
            EMClient.getInstance().createAccount(this.username, this.password);
            this.activity.runOnUiThread(new RegisterSuccessTask(this));
            // Set after the post, which is still in time because register reads it only after this
            // thread ends; if register runs on that UI thread, the posted task runs only after
            // register returns.
            this.manager.registerResult = true;
        } catch (HyphenateException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new RegisterErrorTask(this, e));
            this.manager.registerResult = false;
        }
    }
}
