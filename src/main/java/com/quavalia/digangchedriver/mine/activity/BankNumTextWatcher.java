package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the submit button when the verification code changes.
 */
class BankNumTextWatcher extends PasswordTextWatcher {

	BankNumTextWatcher(SettingWithdrawPasswordActivity activity){
		super(activity);
	}
}
