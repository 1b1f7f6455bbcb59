/*
 * Forwards a click to ApplyWithdrawActivity.onClick with the clicked view. The
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs, and the activity
 * decides what that view does.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyWithdrawClickListener2 extends DebouncingOnClickListener {
	
	final ApplyWithdrawActivity$$ViewBinder binder;
	final ApplyWithdrawActivity activity;
	
	ApplyWithdrawClickListener2(ApplyWithdrawActivity$$ViewBinder viewBinder,
			ApplyWithdrawActivity activity){
		this.binder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
