/*
 * Adds no behavior of its own: every TextWatcher callback comes from CodeTextWatcher, bound here
 * to the given PhoneRegisterActivity.
 */
package com.quavalia.digangchedriver.system.activity;

/**
 * 密码输入框：与验证码输入框一样，改动后重新判断"下一步"是否可点
 */
class PasswordTextWatcher extends CodeTextWatcher {

    PasswordTextWatcher(PhoneRegisterActivity activity) {
        super(activity);
    }
}
