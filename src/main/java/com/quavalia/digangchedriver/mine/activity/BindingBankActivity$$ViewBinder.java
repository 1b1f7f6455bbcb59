/*
 * Wires BindingBankActivity's annotated fields to views found in the given source. bind looks each
 * view up by numeric id, casts it to the field's type and stores it, and for the next and get-code
 * buttons it also installs a listener that forwards clicks to the activity's onClick. unbind
 * clears every field it set, after which those view references are null.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavalia.digangchedriver.system.view.TitleView;

public class BindingBankActivity$$ViewBinder<T extends com.quavalia.digangchedriver.mine.activity.BindingBankActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain all seven views.
    view = finder.findRequiredView(source, 2131558541, "field 'myWalletTitleView'");
    target.myWalletTitleView = finder.castView(view, 2131558541, "field 'myWalletTitleView'");
    view = finder.findRequiredView(source, 2131558542, "field 'bindingEdtName'");
    target.bindingEdtName = finder.castView(view, 2131558542, "field 'bindingEdtName'");
    view = finder.findRequiredView(source, 2131558543, "field 'bindingEdtBankNum'");
    target.bindingEdtBankNum = finder.castView(view, 2131558543, "field 'bindingEdtBankNum'");
    view = finder.findRequiredView(source, 2131558546, "field 'bindingBtnNext' and method 'onClick'");
    target.bindingBtnNext = finder.castView(view, 2131558546, "field 'bindingBtnNext'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, then hands the view
    // to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131558520, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, 2131558520, "field 'parentLayout'");
    view = finder.findRequiredView(source, 2131558544, "field 'edt_verification_code'");
    target.edt_verification_code = finder.castView(view, 2131558544, "field 'edt_verification_code'");
    // The code button gets its own listener instance, but both listeners end in the same onClick.
    view = finder.findRequiredView(source, 2131558545, "field 'registerBtnGetVerificationCode' and method 'onClick'");
    target.registerBtnGetVerificationCode = finder.castView(view, 2131558545, "field 'registerBtnGetVerificationCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.myWalletTitleView = null;
    target.bindingEdtName = null;
    target.bindingEdtBankNum = null;
    target.bindingBtnNext = null;
    target.parentLayout = null;
    target.edt_verification_code = null;
    target.registerBtnGetVerificationCode = null;
  }
}
