/*
 * Reuses PhoneWatcher's behaviour unchanged for ForgotPasswordActivity's code field.
 */
package com.quavalia.digangchedriver.system.activity;

class CodeWatcher extends PhoneWatcher {

    CodeWatcher(ForgotPasswordActivity activity) {
        super(activity);
    }
}
