/*
 * Handles the server reply to a bank-card binding request from BindingBankActivity. Success marks
 * the driver as bound by setting is_bankbind to "1", then asks through the activity's confirm
 * dialog whether to go on to SettingWithdrawPasswordActivity. Failure shows the server's info text
 * as a toast.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class BindingBankBindResponseCallback implements HttpCallback {
    final BindingBankActivity activity;

    BindingBankBindResponseCallback(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(final HttpResponse2 response) {
        if (response.isSuccess()) {
            BaseApplication.driverHelper.setIs_bankbind("1");
            activity.showConfirmDialog("恭喜您绑定成功，现在要设置提现密码(只有设置密码才能申请提现)？", SettingWithdrawPasswordActivity.class);
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
    }
}
