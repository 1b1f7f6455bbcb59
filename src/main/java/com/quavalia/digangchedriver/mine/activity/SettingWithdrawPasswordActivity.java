/*
 * Lets the driver set a withdrawal password after confirming the registered mobile number with a
 * verification code. Four text watcher classes observe the inputs, and updateSubmitButton enables
 * the submit button only when all fields are filled and the phone number is valid. The code button
 * starts a Timer running CountdownTask every second and requests a code; the submit button checks
 * the inputs and posts them, with SetWithdrawPasswordCallback handling the reply. onDestroy
 * cancels the latest request and the timer.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;
import java.util.Timer;

public class SettingWithdrawPasswordActivity extends BaseActivity {

    /**
     * Created fresh on each accepted code request and cancelled in onDestroy.
     */
    Timer countdownTimer;

    int countdownSeconds = 60;
    /**
     * Set true once a code request starts; while it is true, taps on the code button return at
     * once, so no second timer or request is started.
     */
    boolean isCounting = false;
    @Bind(R.id.settingWithdraw_title_view)
    TitleView settingWithdrawTitleView;
    @Bind(R.id.settingWithdraw_edt_name)
    EditText settingWithdrawEdtName;
    @Bind(R.id.settingWithdraw_edt_bankNum)
    EditText settingWithdrawEdtBankNum;
    @Bind(R.id.settingWithdraw_btn_get_verification_code)
    Button settingWithdrawBtnGetVerificationCode;
    @Bind(R.id.settingWithdraw_edt_password2)
    EditText settingWithdrawEdtPassword2;
    private ImageView backButton;

    @Bind(R.id.settingWithdraw_edt_password)
    EditText settingWithdrawEdtPassword;

    @Bind(R.id.settingWithdraw_btn_sure)
    Button settingWithdrawBtnSure;

    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;

    Handler handler = new CountdownHandler(this);

    /**
     * Sends the username, the trimmed text of settingWithdrawEdtBankNum as "code" and the trimmed
     * password; it returns silently when there is no driverHelper or its username is empty.
     */
    private void submitPassword() {


        HashMap<String, String> requestData = new HashMap<>();
        if (BaseApplication.driverHelper == null || TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
            return;
        }

        requestData.put("username", BaseApplication.driverHelper.getUsername());
        requestData.put("code", settingWithdrawEdtBankNum.getText().toString().trim());
        requestData.put("password", settingWithdrawEdtPassword.getText().toString().trim());

        httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=setpwd", requestData, new
                SetWithdrawPasswordCallback(this));

    }

    private void requestVerificationCode() {
        HashMap<String, String> requestData = new HashMap<>();
        if (BaseApplication.driverHelper == null || TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
            return;
        }

        // phone_num carries the stored username, not the typed text; onClick only calls this after
        // checking that the two are equal.
        requestData.put("phone_num", BaseApplication.driverHelper.getUsername());
        requestData.put("code_type", "2");
        httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=getregCode", requestData, new
                WithdrawPasswordErrorCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_withdraw_password;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        backButton = settingWithdrawTitleView.getImg_back();


    }

    @Override
    protected void initData() {
        // setOnClickListener marks a view clickable, so this disabling only holds if it runs after
        // the binding done in initView.
        settingWithdrawBtnSure.setSelected(false);
        settingWithdrawBtnSure.setClickable(false);

        settingWithdrawBtnGetVerificationCode.setSelected(true);
        settingWithdrawBtnGetVerificationCode.setClickable(false);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new WithdrawPasswordFinishListener(this));
        settingWithdrawEdtBankNum.addTextChangedListener(new VerificationCodeTextWatcher(this));
        settingWithdrawEdtName.addTextChangedListener(new PhoneTextWatcher(this));
        settingWithdrawEdtPassword.addTextChangedListener(new PasswordTextWatcher(this));
        settingWithdrawEdtPassword2.addTextChangedListener(new ConfirmPasswordTextWatcher(this));

    }

    @Override
    protected View getContentView() {
        return parentLayout;
    }

    @OnClick({R.id.settingWithdraw_btn_get_verification_code, R.id.settingWithdraw_btn_sure})
    public void onClick(View view) {
        if (BaseApplication.driverHelper == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.settingWithdraw_btn_get_verification_code:
                if (isCounting) {
                    return;
                }
                if (!isCounting) {
                    // Example: if the account is "13800000000" and the field holds " 13800000000
                    // ", the trimmed text matches, so the timer starts at once (delay 0, period
                    // 1000 ms) and the code is requested; any other number only shows a toast.
                    if (TextUtils.equals(BaseApplication.driverHelper.getUsername(), settingWithdrawEdtName.getText().toString().trim())) {
                        countdownTimer = new Timer();
                        countdownTimer.schedule(new CountdownTask(this), 0, 1000);
                        requestVerificationCode();
                        isCounting = true;
                    } else {
                        ToastUtil.show(this, "您输入的手机号和注册时的账号不同，请重新输入！");
                        return;
                    }
                }
                break;
            case R.id.settingWithdraw_btn_sure:
                // Checks run in a fixed order: the two passwords must match after trimming, then
                // the typed number must equal the account, then the password must have at least
                // six characters; e.g. "abc12" twice with the right number fails only the length
                // check.
                if (TextUtils.equals(settingWithdrawEdtPassword.getText().toString().trim(), settingWithdrawEdtPassword2.getText().toString().trim())) {
                    if (TextUtils.equals(BaseApplication.driverHelper.getUsername(), settingWithdrawEdtName.getText().toString().trim())) {
                        if (settingWithdrawEdtPassword.getText().toString().trim().length() < 6) {
                            ToastUtil.show(this, "密码不能少于6位！");
                        } else {
                            submitPassword();
                        }
                    } else {
                        ToastUtil.show(this, "您输入的手机号和注册时的账号不同，请重新输入！");
                        return;
                    }
                } else {
                    ToastUtil.show(this, "两次输入的密码不同，请重新输入！");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request is held, so this cancels the last one started and no
        // earlier one.
        if (httpCall != null) {
            httpCall.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Each code or submit request overwrites this, dropping the reference to any earlier call.
     */
    private Call httpCall;

    /**
     * The phone and code fields count as filled only when non-blank after trimming, while both
     * password fields are checked untrimmed, so a password of spaces counts as filled; the phone
     * must also pass the mainland or Hong Kong format check.
     */
    final void updateSubmitButton() {
        if (TextUtils.isEmpty(settingWithdrawEdtName.getText().toString().trim())
                || TextUtils.isEmpty(settingWithdrawEdtBankNum.getText().toString().trim())
                || TextUtils.isEmpty(settingWithdrawEdtPassword2.getText().toString())
                || TextUtils.isEmpty(settingWithdrawEdtPassword.getText().toString())
                ||!PhoneNumberUtil.isMainLandOrHongKongPhoneNum(settingWithdrawEdtName.getText().toString().trim())) {
            settingWithdrawBtnSure.setSelected(false);
            settingWithdrawBtnSure.setClickable(false);

        } else {
            settingWithdrawBtnSure.setSelected(true);
            settingWithdrawBtnSure.setClickable(true);

        }
    }

}
