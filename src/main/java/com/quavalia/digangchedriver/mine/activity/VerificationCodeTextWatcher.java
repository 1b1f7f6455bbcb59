package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the submit button when the verification code changes.
 */
class VerificationCodeTextWatcher extends PasswordTextWatcher {

	VerificationCodeTextWatcher(SettingWithdrawPasswordActivity activity){
		super(activity);
	}
}
