/*
 * Forwards clicks to AdvertisementActivity.onClick through a debouncing listener, so taps arriving
 * while the debounce is active are dropped instead of handled twice.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvertisementClickListener extends DebouncingOnClickListener {
  final AdvertisementActivity$$ViewBinder binder;
final AdvertisementActivity activity;
  AdvertisementClickListener(
    AdvertisementActivity$$ViewBinder binder,
    AdvertisementActivity activity
  ) {
    this.binder = binder;
this.activity = activity;
  }

  @Override
  public void doClick(
    View p0
  ) {
    // Passes the clicked view through so the activity can tell which view was tapped.
    activity.onClick(p0);
  }
}
