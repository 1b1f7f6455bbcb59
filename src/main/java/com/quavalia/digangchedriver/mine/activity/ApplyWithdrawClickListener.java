/*
 * Forwards a view click to ApplyWithdrawActivity.onClick through ButterKnife's debouncing
 * listener, which drops a repeat click that arrives before the previous one is handled.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyWithdrawClickListener extends DebouncingOnClickListener {
  final ApplyWithdrawActivity$$ViewBinder binder;
  final ApplyWithdrawActivity activity;

  ApplyWithdrawClickListener(ApplyWithdrawActivity$$ViewBinder binder, ApplyWithdrawActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
