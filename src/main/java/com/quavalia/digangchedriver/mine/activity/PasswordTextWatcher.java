/*
 * TextWatcher that calls updateSubmitButton on each edit. ConfirmPasswordTextWatcher and
 * VerificationCodeTextWatcher subclass it unchanged, so all three fields share one re-check.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button when the password changes.
 */
class PasswordTextWatcher implements TextWatcher {

	final SettingWithdrawPasswordActivity activity;

	PasswordTextWatcher(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// No text is passed here, so the result depends only on what updateSubmitButton reads from
		// the activity.
		activity.updateSubmitButton();
	}

}
