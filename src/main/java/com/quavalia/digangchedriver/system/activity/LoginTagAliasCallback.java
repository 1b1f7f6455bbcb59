/*
 * Result callback for the JPush alias request. A non-zero result code is treated as failure and
 * shows the alias in a toast on the application context, while success does nothing.
 */
package com.quavalia.digangchedriver.system.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.quavalia.digangchedriver.system.util.ToastUtil;

import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    LoginTagAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        if (code != 0) {
            ToastUtil.show(activity.getApplicationContext(), alias);
        }
    }
}
