/*
 * Connects CarRegisterActivity to its layout. bind looks up each required view by id and casts
 * nine of them into the activity's fields. Three views get debouncing click listeners that all
 * forward to target.onClick, which tells them apart by view id. unbind nulls the same nine fields.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CarRegisterActivity$$ViewBinder<T extends CarRegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when its id is missing from the inflated layout, and the description
    // string names the field or method in the error. Removing a view from the layout without
    // changing these bindings therefore breaks binding.
    view = finder.findRequiredView(source, 2131558669, "field 'registerTitleView'");
    target.registerTitleView = finder.castView(view, 2131558669, "field 'registerTitleView'");
    view = finder.findRequiredView(source, 2131558670, "field 'registerTxtIcon'");
    target.registerTxtIcon = finder.castView(view, 2131558670, "field 'registerTxtIcon'");
    view = finder.findRequiredView(source, 2131558672, "field 'registerTxtCarType'");
    target.registerTxtCarType = finder.castView(view, 2131558672, "field 'registerTxtCarType'");
    view = finder.findRequiredView(source, 2131558673, "field 'registerEdtMainlandLicence'");
    target.registerEdtMainlandLicence = finder.castView(view, 2131558673, "field 'registerEdtMainlandLicence'");
    view = finder.findRequiredView(source, 2131558674, "field 'registerEdtHongKongLicence'");
    target.registerEdtHongKongLicence = finder.castView(view, 2131558674, "field 'registerEdtHongKongLicence'");
    view = finder.findRequiredView(source, 2131558675, "field 'register_edt_carContainer'");
    target.register_edt_carContainer = finder.castView(view, 2131558675, "field 'register_edt_carContainer'");
    view = finder.findRequiredView(source, 2131558676, "field 'register_edt_carColor'");
    target.register_edt_carColor = finder.castView(view, 2131558676, "field 'register_edt_carColor'");
    view = finder.findRequiredView(source, 2131558678, "field 'register_txt_port'");
    target.register_txt_port = finder.castView(view, 2131558678, "field 'register_txt_port'");
    // The next button both fills registerBtnNext and gets a listener. Setting a click listener
    // makes a view clickable, so the activity has to re-disable the button after binding.
    view = finder.findRequiredView(source, 2131558679, "field 'registerBtnNext' and method 'onClick'");
    target.registerBtnNext = finder.castView(view, 2131558679, "field 'registerBtnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These two views carry only click handling and no field, which is why they are absent from
    // unbind.
    view = finder.findRequiredView(source, 2131558671, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558677, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.registerTitleView = null;
    target.registerTxtIcon = null;
    target.registerTxtCarType = null;
    target.registerEdtMainlandLicence = null;
    target.registerEdtHongKongLicence = null;
    target.register_edt_carContainer = null;
    target.register_edt_carColor = null;
    target.register_txt_port = null;
    target.registerBtnNext = null;
  }
}
