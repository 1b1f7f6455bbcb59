/*
 * TextWatcher that calls refreshNextButton on each change. BindingBankNameWatcher adds
 * refreshCodeButton after this call, and BindingBankNumWatcher inherits that version.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button when the verification code changes.
 */
class BindingBankCodeWatcher implements TextWatcher {

	final BindingBankActivity activity;

	BindingBankCodeWatcher(BindingBankActivity activity){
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
		// Subclasses reach this through super first, so the next button is refreshed before the
		// code button.
		activity.refreshNextButton();
	}

}
