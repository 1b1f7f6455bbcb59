package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target on the wallet screen. Dispatch by view happens in activity.onClick.
 */
class MyWalletClickListener4 extends DebouncingOnClickListener {
    final MyWalletActivity$$ViewBinder binder;
    final MyWalletActivity activity;

    MyWalletClickListener4(final MyWalletActivity$$ViewBinder binder, final MyWalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
