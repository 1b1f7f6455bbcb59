package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the next and get-code buttons when the cardholder name changes.
 */
class BindingBankNameWatcher extends BindingBankCodeWatcher {

	BindingBankNameWatcher(BindingBankActivity activity){
		super(activity);
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		super.onTextChanged(s, start, before, count);
		activity.refreshCodeButton();
	}

}
