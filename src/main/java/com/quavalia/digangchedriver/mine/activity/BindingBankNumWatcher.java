package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the next and get-code buttons when the card number changes.
 */
class BindingBankNumWatcher extends BindingBankNameWatcher {

	BindingBankNumWatcher(BindingBankActivity activity){
		super(activity);
	}
}
