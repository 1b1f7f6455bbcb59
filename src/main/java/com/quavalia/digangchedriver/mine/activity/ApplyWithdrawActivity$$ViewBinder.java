/*
 * Wires ApplyWithdrawActivity's annotated fields to views found in the given source. bind looks
 * each view up by numeric id, casts it to the field's type and stores it, and for the two buttons
 * it also installs a listener that forwards clicks to the activity's onClick. unbind sets every
 * field it bound back to null, so the activity must not touch these views after unbinding.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavalia.digangchedriver.system.view.TitleView;

public class ApplyWithdrawActivity$$ViewBinder<T extends com.quavalia.digangchedriver.mine.activity.ApplyWithdrawActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when no view with that id exists, so
    // every one of these views must be present in the layout.
    view = finder.findRequiredView(source, 2131558528, "field 'applyTitleView'");
    target.applyTitleView = finder.castView(view, 2131558528, "field 'applyTitleView'");
    view = finder.findRequiredView(source, 2131558530, "field 'applyEdtWithdrawSum'");
    target.applyEdtWithdrawSum = finder.castView(view, 2131558530, "field 'applyEdtWithdrawSum'");
    view = finder.findRequiredView(source, 2131558533, "field 'applyTxtViableWithdrawTotal'");
    target.applyTxtViableWithdrawTotal = finder.castView(view, 2131558533, "field 'applyTxtViableWithdrawTotal'");
    view = finder.findRequiredView(source, 2131558534, "field 'applyBtnGetTotal' and method 'onClick'");
    target.applyBtnGetTotal = finder.castView(view, 2131558534, "field 'applyBtnGetTotal'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly before calling
    // doClick, so both buttons share one onClick entry point that switches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131558538, "field 'applyBtnSure' and method 'onClick'");
    target.applyBtnSure = finder.castView(view, 2131558538, "field 'applyBtnSure'");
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
    view = finder.findRequiredView(source, 2131558536, "field 'applyEdtPassword'");
    target.applyEdtPassword = finder.castView(view, 2131558536, "field 'applyEdtPassword'");
  }

  @Override public void unbind(T target) {
    target.applyTitleView = null;
    target.applyEdtWithdrawSum = null;
    target.applyTxtViableWithdrawTotal = null;
    target.applyBtnGetTotal = null;
    target.applyBtnSure = null;
    target.parentLayout = null;
    target.applyEdtPassword = null;
  }
}
