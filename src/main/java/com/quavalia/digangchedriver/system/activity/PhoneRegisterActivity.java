/*
 * Handles the first registration step: the phone number, SMS code, password and an agreement
 * checkbox. Tapping get-code validates the number, starts a one-second timer task and requests a
 * code, and codeSent blocks repeats. The text watchers and the checkbox listener feed
 * updateNextButton, which enables next only when all inputs agree. Submitting posts the username,
 * password and code. onDestroy cancels both the timer and the last request.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;
import java.util.Timer;

public class PhoneRegisterActivity extends BaseActivity {
    @Bind(R.id.register_title_view)
    TitleView titleView;
    @Bind(R.id.register_edt_main_PhoneNum)
    EditText registerEdtMainPhoneNum;
    @Bind(R.id.register_edt_verification_code)
    EditText registerEdtVerificationCode;
    @Bind(R.id.register_btn_get_verification_code)
    Button registerBtnGetVerificationCode;
    @Bind(R.id.register_edt_password)
    EditText registerEdtPassword;
    @Bind(R.id.register_checkBox)
    CheckBox registerCheckBox;
    @Bind(R.id.register_btn_next)
    Button registerBtnNext;
    private ImageView imgBack;
    /**
     * Starts at 60, and the timer scheduled in onClick ticks every 1000 ms.
     */
    int countdownSeconds = 60;
    /**
     * While this is true, further get-code clicks do nothing.
     */
    boolean codeSent = false;
    Timer countdownTimer;
    Handler countdownHandler = new PhoneRegisterCountdownHandler(this);
    private Call requestCall;
    /**
     * updateNextButton requires the typed number to equal this value, so editing the number
     * afterwards disables next.
     */
    String sentPhoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        imgBack = titleView.getImg_back();
    }

    @Override
    protected void initData() {
        registerBtnGetVerificationCode.setSelected(true);
        registerBtnGetVerificationCode.setTextColor(getResources().getColor(R.color.darkgrey));
        registerBtnGetVerificationCode.setText("获取验证码");
        registerBtnGetVerificationCode.setClickable(false);
        registerBtnNext.setClickable(false);
        registerBtnNext.setSelected(false);
        activityStack.add(this);
        // The agreement box starts checked.
        registerCheckBox.setChecked(true);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new PhoneRegisterBackListener(this));
        registerEdtMainPhoneNum.addTextChangedListener(new PhoneNumberTextWatcher(this));
        registerEdtVerificationCode.addTextChangedListener(new CodeTextWatcher(this));
        registerEdtPassword.addTextChangedListener(new PasswordTextWatcher(this));
        registerCheckBox.setOnCheckedChangeListener(new PhoneRegisterCheckListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

    @OnClick({R.id.register_btn_next, R.id.register_btn_get_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn_next://下一步
                submitRegistration();
                break;
            case R.id.register_btn_get_verification_code://获取验证码
                if (!codeSent) {
                    // An invalid number shows a toast and returns before the timer starts, so
                    // codeSent stays false and the user can try again.
                    if (!PhoneNumberUtil.isMainLandOrHongKongPhoneNum(registerEdtMainPhoneNum.getText().toString().trim())) {
                        ToastUtil.show(this, "请输入正确的手机码!");
                        return;
                    }
                    if (!codeSent) {
                        countdownTimer = new Timer();
                        // A delay of 0 makes the first tick fire at once and the rest every 1000
                        // ms. The code request and the codeSent flag follow in the same click.
                        countdownTimer.schedule(new TimerTickTask(this), 0, 1000);
                        requestVerificationCode();
                        codeSent = true;
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Timer runs on its own thread, so cancelling it stops ticks after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // requestCall holds whichever request started last, either the code request or the
        // submission, and only that one is cancelled.
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    //请求验证码
    private void requestVerificationCode() {
        String url = "http://203.0.113.11/index.php/Mobile/Service/api?service=getregCode";
        HashMap<String, String> map = new HashMap<>();
        // code_type is fixed at "1" for this request.
        map.put("phone_num", registerEdtMainPhoneNum.getText().toString().trim());
        map.put("code_type", "1");
        requestCall = HttpHelper.getHttpUtils(this).sendPostRequest(url, map, new PhoneNumSaveCallback(this));
    }

    //提交注册信息
    private void submitRegistration() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", registerEdtMainPhoneNum.getText().toString());
        map.put("password", registerEdtPassword.getText().toString());
        map.put("code", registerEdtVerificationCode.getText().toString());
        // The callback handles the reply. Reusing requestCall lets onDestroy cancel this
        // submission.
        requestCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=fillphone", map, new PhoneRegisterCallback(this));
    }

    //更新下一步按钮
    public void updateNextButton(boolean checkedChange) {
        // checkedChange carries the agreement state, and each later test runs only while canNext
        // is still true. For example, with the box checked, a valid phone equal to sentPhoneNum
        // and code "1234", the password "abc12" fails the length test (5 is under 6) and "abc123"
        // enables next. Because the length is measured after trimming, "  abc1  " counts as 4.
        boolean canNext = checkedChange;
        canNext = canNext && PhoneNumberUtil.isMainLandOrHongKongPhoneNum(registerEdtMainPhoneNum.getText().toString());//手机号码是否合法
        canNext = canNext && TextUtils.equals(registerEdtMainPhoneNum.getText().toString(), sentPhoneNum);//是否输入修改过手机号码
        canNext = canNext && !TextUtils.isEmpty(registerEdtVerificationCode.getText().toString());//是否为空
        canNext = canNext && !TextUtils.isEmpty(registerEdtPassword.getText().toString());//是否为空
        canNext = canNext && registerEdtPassword.getText().toString().trim().length() >= 6;//密码是否至少为6
        if (canNext) {
            registerBtnNext.setSelected(true);
            registerBtnNext.setClickable(true);
        } else {
            registerBtnNext.setSelected(false);
            registerBtnNext.setClickable(false);
        }
    }
}
