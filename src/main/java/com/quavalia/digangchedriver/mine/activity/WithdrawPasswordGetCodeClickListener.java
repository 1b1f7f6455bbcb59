/*
 * Forwards a click to SettingWithdrawPasswordActivity.onClick. The DebouncingOnClickListener base
 * drops rapid repeat clicks before doClick runs, and the activity decides what the clicked view
 * does.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawPasswordGetCodeClickListener extends DebouncingOnClickListener {

	final SettingWithdrawPasswordActivity$$ViewBinder binder;
	final SettingWithdrawPasswordActivity activity;
	
	WithdrawPasswordGetCodeClickListener(
			SettingWithdrawPasswordActivity$$ViewBinder viewBinder,
			SettingWithdrawPasswordActivity activity){
		this.binder = viewBinder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
