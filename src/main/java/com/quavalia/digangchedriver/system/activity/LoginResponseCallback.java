/*
 * Handles the server reply to a login request. On success it sets the push alias, shows a toast,
 * stores the driver data and credentials, starts the chat login, then opens MainActivity and
 * finishes the login screen. On failure it only toasts the server's info message.
 */
package com.quavalia.digangchedriver.system.activity;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class LoginResponseCallback implements HttpCallback {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {
            activity.setJPushAlias();
            ToastUtil.show(activity, activity.getString(2131099728));
            // The response data is cast to String and parsed as JSON into DriverHelper, so the
            // server must send a JSON string here.
            BaseApplication.driverHelper = JSON.parseObject((String) response.getData(), DriverHelper.class);

            // The phone and password are trimmed before being saved through spUtil under keys
            // taken from string resources.
            BaseApplication.spUtil.putSPValue(activity.getString(2131099770), activity.phoneEdit.getText().toString().trim());
            BaseApplication.spUtil.putSPValue(activity.getString(2131099769), activity.passwordEdit.getText().toString().trim());
            activity.loginChat();

            ActivityUtils.gotoActivity(activity, MainActivity.class);
            // Finishing after MainActivity starts removes the login screen, so pressing back does
            // not return to it.
            activity.finish();
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
    }
}
