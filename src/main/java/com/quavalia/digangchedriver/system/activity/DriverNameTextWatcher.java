/*
 * All three callbacks have empty bodies, so attaching this watcher changes nothing while the
 * driver's name is edited, and none of them reads the stored activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 姓名输入框的监听；姓名在提交时由 hasInvalidInput 校验，这里不做处理
 */
class DriverNameTextWatcher implements TextWatcher {
    final RegisterDriverActivity activity;

    DriverNameTextWatcher(RegisterDriverActivity activity) {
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
    }
}
