/*
 * Routes a debounced click on a bound view to MyWalletActivity.onClick; the binder reference is
 * stored but never read here.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener extends DebouncingOnClickListener {
  final MyWalletActivity$$ViewBinder binder;
  final MyWalletActivity activity;

  MyWalletClickListener(MyWalletActivity$$ViewBinder binder, MyWalletActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
