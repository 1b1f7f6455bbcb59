/*
 * Watches the phone field on the phone registration screen. Each change refreshes the next button
 * using the registerCheckBox state. Unless a verification code has been sent, it enables the
 * get-code button only for numbers that PhoneNumberUtil accepts as mainland or Hong Kong numbers.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;

class PhoneNumberTextWatcher implements TextWatcher {
    final PhoneRegisterActivity activity;

    PhoneNumberTextWatcher(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateNextButton(activity.registerCheckBox.isChecked());

        if (PhoneNumberUtil.isMainLandOrHongKongPhoneNum(s.toString())) {
            // While codeSent is true the button text and state belong to
            // PhoneRegisterCountdownHandler, so typing must not overwrite the countdown.
            if (!activity.codeSent) {
                activity.registerBtnGetVerificationCode.setSelected(false);
                activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492965));
                activity.registerBtnGetVerificationCode.setText(activity.getString(2131099808));
                activity.registerBtnGetVerificationCode.setClickable(true);
            }
        } else {
            if (!activity.codeSent) {
                // Selected true together with setClickable(false) gives the disabled state, and
                // the valid-number branch reverses both.
                activity.registerBtnGetVerificationCode.setSelected(true);
                activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492913));
                activity.registerBtnGetVerificationCode.setText("获取验证码");
                activity.registerBtnGetVerificationCode.setClickable(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
