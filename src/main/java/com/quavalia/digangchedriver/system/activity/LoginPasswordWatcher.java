/*
 * Same behaviour as LoginPhoneWatcher, attached to the password field instead.
 */
package com.quavalia.digangchedriver.system.activity;

class LoginPasswordWatcher extends LoginPhoneWatcher {

    LoginPasswordWatcher(LoginActivity activity) {
        super(activity);
    }
}
