package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RemarkPhoneTextWatcher implements TextWatcher {
    final PersonalRegisterActivity activity;

    RemarkPhoneTextWatcher(PersonalRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.showBtnNext();
    }
}
