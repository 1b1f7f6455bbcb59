package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the submit button when the repeated password changes.
 */
class ConfirmPasswordTextWatcher extends PasswordTextWatcher {

	ConfirmPasswordTextWatcher(SettingWithdrawPasswordActivity activity){
		super(activity);
	}
}
