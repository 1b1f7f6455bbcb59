/*
 * Calls showBtnNext from afterTextChanged, once the edit has been applied to the text, and leaves
 * the other two callbacks empty. IdNumTextWatcher inherits it, so both fields drive the same
 * button check.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NameTextWatcher implements TextWatcher {
    final PersonalRegisterActivity activity;

    NameTextWatcher(PersonalRegisterActivity activity) {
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
