package com.quavalia.digangchedriver.mine.activity;

/**
 * Re-checks the submit button when the withdrawal password changes.
 */
class ApplyWithdrawPasswordWatcher extends ApplyWithdrawSumWatcher {

	ApplyWithdrawPasswordWatcher(ApplyWithdrawActivity activity){
		super(activity);
	}
}
