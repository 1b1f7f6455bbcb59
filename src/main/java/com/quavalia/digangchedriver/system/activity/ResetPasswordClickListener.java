/*
 * Reset button on the forgot-password screen that runs a sequence of checks before calling
 * resetPassword.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class ResetPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ResetPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeEdt.getText().toString();
        // The checks run in this order: the code matches the one received, the countdown is still
        // running, the phone field equals the number the code was requested for, and the trimmed
        // password has at least 6 characters. The first check that fails shows its own toast.
        if (code.equals(activity.verificationCode)) {
            // A code is accepted only while the countdown runs, so once the handler clears
            // counting it is treated as expired.
            if (activity.counting) {
                if (TextUtils.isEmpty(activity.phoneNum) || !activity.phoneNum.equals(activity.phoneEdt.getText().toString().trim())) {
                    ToastUtil.show(activity, "手机号码与获取验证码手机号码不匹配");
                } else {
                    if (activity.passwordEdt.getText().toString().trim().length() >= 6) {
                        activity.resetPassword();
                    } else {
                        ToastUtil.show(activity, "密码不能少于6位!");
                    }
                }
            } else {
                ToastUtil.show(activity, "验证码失效!");
            }
        } else {
            ToastUtil.show(activity, activity.getString(R.string.wrong_verification_code));
        }

    }
}
