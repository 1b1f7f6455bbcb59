/*
 * Connects AdvertisementActivity to its layout. bind looks up two required views by id and stores
 * the first in adImg. Clicks on both views go through debouncing listeners to target.onClick, and
 * unbind clears adImg.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558518, "field 'adImg' and method 'onClick'");
    target.adImg = finder.castView(view, 2131558518, "field 'adImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The second view gets only click handling and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131558519, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.adImg = null;
  }
}
