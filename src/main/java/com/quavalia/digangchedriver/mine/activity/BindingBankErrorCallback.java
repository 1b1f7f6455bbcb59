/*
 * HTTP callback for BindingBankActivity requests that need no handling on success. A failed
 * response is shown as a toast with the server's info text, and a successful one is ignored.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class BindingBankErrorCallback implements HttpCallback {
    final BindingBankActivity activity;

    BindingBankErrorCallback(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(final HttpResponse2 response) {
        if (!response.isSuccess()) {
            ToastUtil.show(activity, response.getInfo());
        }
    }
}
