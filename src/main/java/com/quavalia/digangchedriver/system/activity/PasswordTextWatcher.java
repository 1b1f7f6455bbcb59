package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final PhoneRegisterActivity activity;

    PasswordTextWatcher(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateNextButton(activity.registerCheckBox.isChecked());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
