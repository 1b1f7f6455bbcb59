/*
 * Handles the server reply to a withdrawal request made from ApplyWithdrawActivity. On success it
 * shows a confirmation toast, lowers the wallet balance held in BaseApplication.driverHelper by
 * the amount typed into applyEdtWithdrawSum, refreshes the activity's wallet view and posts the
 * new balance on the activity's event bus under the tag "applyWithdrawSuccess". On failure it only
 * toasts the server's info text.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

import java.math.BigDecimal;

class ApplyWithdrawResponseCallback implements HttpCallback {
    final ApplyWithdrawActivity activity;

    ApplyWithdrawResponseCallback(final ApplyWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(final HttpResponse2 response) {
        if (response.isSuccess()) {
            ToastUtil.show(activity, "提现申请成功，请注意查收！");
            // Both the stored wallet and the entered amount must parse as numbers. Decimal
            // subtraction keeps cents exact: wallet "500.00" minus "32.09" is stored as "467.91".
            BaseApplication.driverHelper.setWallet(new BigDecimal(BaseApplication.driverHelper.getWallet()).subtract(
                    new BigDecimal(activity.applyEdtWithdrawSum.getText().toString().trim())).toPlainString());
            // Runs after setWallet, so both the refreshed view and any event bus subscriber read
            // the reduced balance rather than the old one.
            activity.refreshWalletView();
            activity.eventBus.post(BaseApplication.driverHelper.getWallet(), "applyWithdrawSuccess");
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
    }
}
