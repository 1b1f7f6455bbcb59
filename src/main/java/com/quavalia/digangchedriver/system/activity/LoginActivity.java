/*
 * Login screen that prefills saved credentials, enables its button only for valid input and posts
 * the credentials to a login service. BaseActivity's hooks supply the layout, view lookup, data
 * setup and listener wiring. The button, text watchers and network callbacks are separate classes
 * that hold this activity and call its package-level methods. setJPushAlias and loginChat register
 * the user with the push and chat clients through their own callbacks.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.chat.EmClientManager;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.jpush.util.JPushHelper;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    EditText phoneEdit, passwordEdit;
    private Button loginButton;
    private TextView registerView, forgetView;
    private String action;

    /**
     * Built with this activity; its messages are handled in LoginHandler.
     */
    private Handler handler = new LoginHandler(this);
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call loginCall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phoneEdit = (EditText) findViewById(R.id.login_edt_phoneNum);
        passwordEdit = (EditText) findViewById(R.id.login_edt_password);
        loginButton = (Button) findViewById(R.id.login_btn);
        registerView = (TextView) findViewById(R.id.login_txt_register);
        forgetView = (TextView) findViewById(R.id.login_txt_forgot_password);
    }

    @Override
    protected void initData() {
        // Each saved value fills its field only when it is non-empty, so a blank preference leaves
        // the field as it was.
        if (!StringUtils.isEmpty(BaseApplication.spUtil.getSPValue(getString(R.string.dgc_username), ""))) {
            phoneEdit.setText(BaseApplication.spUtil.getSPValue(getString(R.string.dgc_username), ""));
        }
        if (!StringUtils.isEmpty(BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), ""))) {
            passwordEdit.setText(BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), ""));
        }

        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getStringExtra(getString(R.string.KEY_ACTION));
        }
        // An action of "0" clears only the password and "1" clears both fields; any other value,
        // or no extra, keeps the prefilled text.
        if (!StringUtils.isEmpty(action)) {
            if (action.equals("0")) {
                passwordEdit.setText("");
            } else if ("1".equals(action)) {
                phoneEdit.setText("");
                passwordEdit.setText("");
            }
        }
        // Sets the button state for the prefilled or cleared text before anything is typed.
        updateLoginButton();
    }

    @Override
    protected void initListener() {
        loginButton.setOnClickListener(new LoginButtonListener(this));
        registerView.setOnClickListener(new LoginRegisterListener(this));
        forgetView.setOnClickListener(new LoginForgotPasswordListener(this));
        passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
        phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.common_layout_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginCall != null) {
            loginCall.cancel();
        }
        DialogUtils.dismissDialog();
    }

    final void updateLoginButton() {
        // Both values are trimmed first, so a phone that passes isMainLandOrHongKongPhoneNum with
        // a password of "   " still disables the button, because the trimmed password is empty.
        if (PhoneNumberUtil.isMainLandOrHongKongPhoneNum(phoneEdit.getText().toString().trim())
                && !TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
            loginButton.setSelected(true);
            loginButton.setClickable(true);
            loginButton.setEnabled(true);
        } else {
            loginButton.setSelected(false);
            loginButton.setClickable(false);
            loginButton.setEnabled(false);
        }
    }

    final void login() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phoneEdit.getText().toString().trim());
        params.put("password", passwordEdit.getText().toString().trim());
        // The returned Call is stored for cancellation, and LoginResponseCallback receives the
        // result.
        loginCall = HttpHelper.getHttpUtils(this).sendPostRequest(
                "http://203.0.113.1/index.php/Mobile/Service/api?service=user_login", params,
                new LoginResponseCallback(this));
    }

    /**
     * The alias is the trimmed phone text, paired with the single tag "push".
     */
    final void setJPushAlias() {
        Set<String> tagSet = new HashSet<>();
        tagSet.add("push");
        JPushHelper.setAliasAndTags(getApplicationContext(),
                phoneEdit.getText().toString().trim(), tagSet, new LoginTagAliasCallback(this));
    }

    final void loginChat() {
        // Uses the username held by BaseApplication.driverHelper and the password saved in
        // preferences, not the text in the edit fields.
        EmClientManager.getInstance().login(BaseApplication.driverHelper.getUsername(),
                        BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), ""),
                        new LoginEMCallback(this));
    }

    public boolean isEmptyOfPhoneNum() {
        return TextUtils.isEmpty(phoneEdit.getText().toString().trim());
    }

    public boolean isEmptyOfPassword() {
        return TextUtils.isEmpty(passwordEdit.getText().toString().trim());
    }

    /**
     * Accepts text that passes either PhoneNumberUtil.isPhoneNum or isNumAndLetter, which is a
     * different test from the one updateLoginButton applies.
     */
    public boolean isStandardOfPhoneNum() {
        return !TextUtils.isEmpty(phoneEdit.getText().toString().trim())
                        && (PhoneNumberUtil.isPhoneNum(phoneEdit.getText().toString().trim()) ||
                        PhoneNumberUtil.isNumAndLetter(phoneEdit.getText().toString().trim()));
    }
}
