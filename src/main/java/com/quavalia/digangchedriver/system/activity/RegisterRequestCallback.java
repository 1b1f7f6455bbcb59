/*
 * HTTP callback for submitting the registration data. Before the request it shows a cancellable
 * progress dialog. It passes the response to the activity's handler as message 21 with the result
 * attached, so the result is processed there.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class RegisterRequestCallback implements HttpCallback {
        final UpDataRegisterActivity activity;
        RegisterRequestCallback(UpDataRegisterActivity activity){
            this.activity=activity;
        }
        @Override
        public void before() {
            // The dialog can be closed with the back button or by touching outside it.
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.setCanceledOnTouchOutside(true);
            activity.progressDialog.setMessage("正在提交审核资料,请耐心等待...");
            activity.progressDialog.show();
        }

        @Override
        public void response(HttpResponse2 result) {
            HandlerUtils.sendMessage(activity.handler,21,result);
        }
    }
