package com.quavalia.digangchedriver.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next and get-code buttons when the card number changes.
 */
class BindingBankNumWatcher implements TextWatcher {

	final BindingBankActivity activity;

	BindingBankNumWatcher(BindingBankActivity activity){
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
		activity.refreshNextButton();
		activity.refreshCodeButton();
	}

}
