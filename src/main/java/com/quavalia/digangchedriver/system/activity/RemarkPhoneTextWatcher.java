/*
 * No overrides: behaves exactly as NameTextWatcher, bound to the given PersonalRegisterActivity.
 */
package com.quavalia.digangchedriver.system.activity;

/**
 * 备用手机号输入框：与姓名输入框一样，改动后重新判断"下一步"是否可点
 */
class RemarkPhoneTextWatcher extends NameTextWatcher {

    RemarkPhoneTextWatcher(PersonalRegisterActivity activity) {
        super(activity);
    }
}
