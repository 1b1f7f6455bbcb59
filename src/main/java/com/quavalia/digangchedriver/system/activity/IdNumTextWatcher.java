/*
 * Adds nothing to NameTextWatcher, so showBtnNext also runs after each ID-number edit.
 */
package com.quavalia.digangchedriver.system.activity;

/**
 * 身份证号输入框：与姓名输入框一样，改动后重新判断"下一步"是否可点
 */
class IdNumTextWatcher extends NameTextWatcher {

    IdNumTextWatcher(PersonalRegisterActivity activity) {
        super(activity);
    }
}
