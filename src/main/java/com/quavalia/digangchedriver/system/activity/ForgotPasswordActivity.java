/*
 * Resets a password using a phone number and a verification code. Watchers on the three fields
 * call updateButtonState, which enables submit only when all three are filled and the phone is
 * valid. The same method enables the get-code button while the phone is valid and no countdown is
 * running. The click listeners and watchers are separate classes given this activity. The request
 * methods, countdown fields and handler have package access, and both requests post the trimmed
 * field values.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;
import java.util.Timer;

/**
 * 忘记密码界面
 */

public class ForgotPasswordActivity extends BaseActivity {

    private TitleView titleView;

    private ImageView backImg;

    EditText passwordEdt;
    EditText phoneEdt;
    EditText codeEdt;

    Button getCodeBtn;
    private Button submitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.forgot_title_view);
        backImg = titleView.getImg_back();
        passwordEdt = (EditText)findViewById(R.id.forgot_edt_password);
        phoneEdt = (EditText)findViewById(R.id.forgot_edt_phoneNum);
        codeEdt = (EditText)findViewById(R.id.forgot_edt_verification_code);
        getCodeBtn =(Button) findViewById(R.id.forgot_btn_get_verification_code);
        submitBtn = (Button)findViewById(R.id.forgot_btn_sure);
        // contentView is assigned only here, so getContentView returns null until initView has
        // run.
        contentView = findViewById(R.id.contentView);
    }

    @Override
    protected void initData() {
        // Sets both buttons' starting state from the still-empty fields, which initView must
        // already have bound.
        updateButtonState();
        titleView.setTitle(getString(R.string.forgotPassword_text_forgot_pwd));

    }

    @Override
    protected void initListener() {
        backImg.setOnClickListener(new ForgotPasswordCloseListener(this));
        getCodeBtn.setOnClickListener(new SendCodeClickListener(this));
        submitBtn.setOnClickListener(new ResetPasswordClickListener(this));
        codeEdt.addTextChangedListener(new CodeWatcher(this));
        passwordEdt.addTextChangedListener(new PasswordWatcher(this));
        phoneEdt.addTextChangedListener(new PhoneWatcher(this));
    }

    private View contentView;
    @Override
    protected View getContentView() {
        return contentView;
    }

    final void updateButtonState(){
        // Example: a phone that passes isMainLandOrHongKongPhoneNum plus a password but no code
        // leaves submit disabled and unselected; typing a code enables it.
        if(PhoneNumberUtil.isMainLandOrHongKongPhoneNum(phoneEdt.getText().toString().trim())&&
                !TextUtils.isEmpty(passwordEdt.getText().toString().trim())&&
                !TextUtils.isEmpty(codeEdt.getText().toString().trim())){
            submitBtn.setSelected(true);
            submitBtn.setClickable(true);
            submitBtn.setEnabled(true);
        }else{
            submitBtn.setSelected(false);
            submitBtn.setClickable(false);
            submitBtn.setEnabled(false);
        }
        // The get-code button is selected when disabled and unselected when enabled, the reverse
        // of submit. While counting is true a valid phone leaves the button as it is, so edits
        // cannot re-enable it mid-countdown. An invalid phone disables it even during a countdown.
        if (PhoneNumberUtil.isMainLandOrHongKongPhoneNum(phoneEdt.getText().toString().trim())) {
            if(!counting){
                getCodeBtn.setSelected(false);

                getCodeBtn.setClickable(true);
                getCodeBtn.setEnabled(true);
            }
        } else {
            getCodeBtn.setSelected(true);

            getCodeBtn.setClickable(false);
            getCodeBtn.setEnabled(false);
        }
    }

    public boolean isEmptyOfPhoneNum(){
        return TextUtils.isEmpty(phoneEdt.getText().toString().trim());
    }

    public boolean isEmptyOfPassword(){
        return TextUtils.isEmpty(passwordEdt.getText().toString().trim());
    }
    public boolean isEmptyOfVerificationNum(){
        return TextUtils.isEmpty(codeEdt.getText().toString().trim());
    }

    /**
     * Unlike updateButtonState, this checks isPhoneNum and isHongKongPhoneNum separately. It shows
     * the same error toast for an empty number and an invalid one and returns false in both cases.
     */
    public boolean isStandardOfPhoneNum(){
        boolean flag =false;
        if(!TextUtils.isEmpty(phoneEdt.getText().toString().trim())){
            if ((PhoneNumberUtil.isPhoneNum(phoneEdt.getText().toString().trim())||PhoneNumberUtil.isHongKongPhoneNum(phoneEdt.getText().toString().trim()))) {
                flag =true;
            } else{
                ToastUtil.show(this, getString(R.string.prompted_error_input_phone));
            }
        }else{
            ToastUtil.show(this, getString(R.string.prompted_error_input_phone));
        }
        return flag;
    }

    String verificationCode;
    Timer timer;
    String phoneNum;
    /**
     * The countdown starts at 60 with counting false. timer stays null unless assigned elsewhere,
     * which is why onDestroy checks it before cancelling.
     */
    int countdown = 60;
    boolean counting = false;
    Handler handler = new ForgotPasswordCountdownHandler(this);

    final void requestVerificationCode(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone_num", phoneEdt.getText().toString().trim());
        HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=getCode", params, new SendCodeCallback(this));
    }

    final void resetPassword(){
        HashMap<String, String> params = new HashMap<String, String>();
        // The phone number is sent as the username, and the code field is not part of this
        // request.
        params.put("username", phoneEdt.getText().toString().trim());
        params.put("password", passwordEdt.getText().toString().trim());
        HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=resetPwd", params, new ResetPasswordCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        HttpHelper.getHttpUtils(this).stop();
    }
}
