/*
 * A PhoneWatcher with no overrides, so each password edit also calls the activity's
 * updateButtonState().
 */
package com.quavalia.digangchedriver.system.activity;

class PasswordWatcher extends PhoneWatcher {

    PasswordWatcher(ForgotPasswordActivity activity) {
        super(activity);
    }
}
