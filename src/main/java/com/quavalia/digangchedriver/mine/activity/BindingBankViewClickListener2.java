/*
 * Second debounced click listener for BindingBankActivity. Like the first, it passes every click
 * that the debouncing base class lets through to activity.onClick, together with the clicked view.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingBankViewClickListener2 extends DebouncingOnClickListener {
    final BindingBankActivity$$ViewBinder binder;
    final BindingBankActivity activity;

    BindingBankViewClickListener2(final BindingBankActivity$$ViewBinder binder, final BindingBankActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
