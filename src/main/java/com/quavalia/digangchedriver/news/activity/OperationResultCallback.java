/*
 * Shows a toast telling the user whether a settings request to the server succeeded or failed.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class OperationResultCallback implements HttpCallback {
    final NewsSettingActivity activity;

    OperationResultCallback(NewsSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs preparing before the request is sent, so before is empty.
     */
    @Override
    public void before() {
    }

    @Override
    public void response(HttpResponse2 response) {
        // The outcome rests only on isSuccess; no other part of the response is read.
        if (response.isSuccess()) {
            ToastUtil.show(this.activity, "操作成功!");
        } else {
            ToastUtil.show(this.activity, "操作失败!");
        }
    }
}
