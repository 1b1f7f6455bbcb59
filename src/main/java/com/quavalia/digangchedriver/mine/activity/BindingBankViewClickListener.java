/*
 * Click listener extending ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks before calling doClick. Each accepted click goes to BindingBankActivity.onClick along
 * with the clicked view.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingBankViewClickListener extends DebouncingOnClickListener {
    final BindingBankActivity$$ViewBinder binder;
    final BindingBankActivity activity;

    BindingBankViewClickListener(final BindingBankActivity$$ViewBinder binder, final BindingBankActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
