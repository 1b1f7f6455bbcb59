package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordWatcher implements TextWatcher {
    final ForgotPasswordActivity activity;

    PasswordWatcher(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
