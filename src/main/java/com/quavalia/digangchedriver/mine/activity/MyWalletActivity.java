/*
 * Wallet screen: shows the cached balance from BaseApplication.driverHelper and posts the driver's
 * username to the wallet service, whose reply is handled by MyWalletBalanceCallback. The balance
 * request runs again when an "applyWithdrawSuccess" event arrives on EventBus. Rows open the
 * bank-binding, withdrawal, withdrawal-record and withdraw-password screens. Withdrawal and
 * password setup are gated on the "1" flags for bank binding and password. When a prerequisite is
 * missing, a confirmation dialog offers to open the screen for it. EventBus registration in
 * initData is paired with unregistering in onDestroy.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @Bind(R.id.myWallet_titleView)
    TitleView myWalletTitleView;
    @Bind(R.id.mine_rLayout_my_wallet)
    RelativeLayout mineRLayoutMyWallet;
    @Bind(R.id.mine_rLayout_bindingBank)
    RelativeLayout mineRLayoutBindingBank;
    @Bind(R.id.mine_rLayout_withdraw)
    RelativeLayout mineRLayoutWithdraw;
    @Bind(R.id.mine_rLayout_withdrawRecord)
    RelativeLayout mineRLayoutWithdrawRecord;
    private ImageView imgBack;

    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    @Bind(R.id.myWallet_txtMyRemainingMoney)
    TextView txtMyRemainingMoney;

    EventBus eventBus;
    private Call httpCall;

    /**
     * The dismiss listener closes the dialog. The goto listener is given the target class so that
     * confirming opens that screen.
     */
    private void showConfirmDialog(String info, final Class<?> clazz) {
        DialogUtils.showAdditionalChargesDialog(this, "温馨提示", info, new MyWalletDismissListener(this), new MyWalletGotoListener(MyWalletActivity.this, clazz));
    }

    /**
     * Sends nothing when driverHelper is null or has no username, and httpCall then keeps whatever
     * handle it held before.
     */
    private void loadWalletInfo() {

        HashMap<String, String> params = new HashMap<String, String>();
        if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
            params.put("username", BaseApplication.driverHelper.getUsername());
        } else {
            return;
        }
        // Each call replaces httpCall with the newest request handle; the balance reply is
        // processed by MyWalletBalanceCallback.
        httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=wallet", params, new MyWalletBalanceCallback(MyWalletActivity.this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_myaccount;
    }


    @Override
    protected void initView() {
        // Binding must come first, because myWalletTitleView is null until ButterKnife fills it.
        ButterKnife.bind(this);
        imgBack = myWalletTitleView.getImg_back();
    }

    @Override
    protected void initData() {
        // The default bus is used, so events posted to the default bus with the matching tag reach
        // getEventBusData.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        loadWalletInfo();

        // The cached value is shown with a "￥" prefix straight after the request is issued; an
        // empty cache leaves the layout's text unchanged.
        if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getWallet())) {
            txtMyRemainingMoney.setText("￥" + BaseApplication.driverHelper.getWallet());
        }

    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new MyWalletCloseListener(MyWalletActivity.this));
    }

    @Override
    protected View getContentView() {
        return parentLayout;
    }

    /**
     * Only events posted with this exact tag arrive here; the string payload is ignored and the
     * balance is simply requested again.
     */
    @Subscriber(tag = "applyWithdrawSuccess")
    public void getEventBusData(String s) {
        loadWalletInfo();
    }

    @OnClick({R.id.mine_rLayout_my_wallet, R.id.mine_rLayout_bindingBank, R.id.mine_rLayout_withdraw, R.id.mine_rLayout_withdrawRecord, R.id.mine_rLayout_setting_withdrawPassword})
    public void onClick(View view) {
        // The wallet row itself is bound to onClick but has no case, so its clicks fall to default
        // and do nothing.
        switch (view.getId()) {
            //绑定银行卡
            case R.id.mine_rLayout_bindingBank:
                ActivityUtils.gotoActivity(MyWalletActivity.this, BindingBankActivity.class);
                break;
            //申请提现
            case R.id.mine_rLayout_withdraw:
                if (BaseApplication.driverHelper == null) {
                    break;
                }
                // Flags are compared as strings with TextUtils.equals, so null or any value but
                // "1" counts as not set. Example: is_bankbind "1" and is_pwdtx "0" leads to the
                // dialog offering the password screen.
                if (TextUtils.equals(BaseApplication.driverHelper.getIs_bankbind(), "1")) {
                    if (TextUtils.equals(BaseApplication.driverHelper.getIs_pwdtx(), "1")) {
                        ActivityUtils.gotoActivity(MyWalletActivity.this, ApplyWithdrawActivity.class);
                    } else {
                        showConfirmDialog("您现在还没有设置提现密码，不能申请提现，现在要设置提现密码？", SettingWithdrawPasswordActivity.class);
                    }
                } else {
                    // Without a bound bank card the password flag is never checked; the dialog
                    // offers BindingBankActivity.
                    showConfirmDialog("您现在还没有绑定银行卡，不能进行提现密码，现在要绑定银行卡？", BindingBankActivity.class);
                }
                break;
            //提现记录
            case R.id.mine_rLayout_withdrawRecord:
                ActivityUtils.gotoActivity(MyWalletActivity.this, WithdrawRecordActivity.class);
                break;
            case R.id.mine_rLayout_setting_withdrawPassword:
                if (BaseApplication.driverHelper == null) {
                    break;
                }
                // Setting a withdraw password also requires a bound bank card; otherwise the same
                // bank-binding dialog is shown.
                if (!TextUtils.equals(BaseApplication.driverHelper.getIs_bankbind(), "1")) {
                    showConfirmDialog("您现在还没有绑定银行卡，不能进行设置提现密码，现在要绑定银行卡？", BindingBankActivity.class);
                } else {
                    ActivityUtils.gotoActivity(MyWalletActivity.this, SettingWithdrawPasswordActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog still open from showConfirmDialog is dismissed along with the activity. The
        // activity then leaves the bus so later events no longer reach it.
        DialogUtils.dismissDialog();
        eventBus.unregister(this);
    }
}
