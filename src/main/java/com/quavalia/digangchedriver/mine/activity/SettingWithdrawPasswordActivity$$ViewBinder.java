/*
 * ButterKnife ViewBinder for SettingWithdrawPasswordActivity: bind looks up each required view in
 * source by its numeric id, casts it into the matching field of target, and attaches click
 * listeners to the two buttons; unbind clears the same eight fields.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SettingWithdrawPasswordActivity$$ViewBinder<T extends com.quavalia.digangchedriver.mine.activity.SettingWithdrawPasswordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if a view is absent, so every id used here
   * must exist in the bound layout; castView uses the same text when the view's type does not
   * match the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558719, "field 'settingWithdrawTitleView'");
    target.settingWithdrawTitleView = finder.castView(view, 2131558719, "field 'settingWithdrawTitleView'");
    view = finder.findRequiredView(source, 2131558720, "field 'settingWithdrawEdtName'");
    target.settingWithdrawEdtName = finder.castView(view, 2131558720, "field 'settingWithdrawEdtName'");
    view = finder.findRequiredView(source, 2131558721, "field 'settingWithdrawEdtBankNum'");
    target.settingWithdrawEdtBankNum = finder.castView(view, 2131558721, "field 'settingWithdrawEdtBankNum'");
    // A new listener is created on every bind call, holding both this binder and the target
    // activity.
    view = finder.findRequiredView(source, 2131558722, "field 'settingWithdrawBtnGetVerificationCode' and method 'onClick'");
    target.settingWithdrawBtnGetVerificationCode = finder.castView(view, 2131558722, "field 'settingWithdrawBtnGetVerificationCode'");
    view.setOnClickListener(
      new WithdrawPasswordGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, 2131558723, "field 'settingWithdrawEdtPassword2'");
    target.settingWithdrawEdtPassword2 = finder.castView(view, 2131558723, "field 'settingWithdrawEdtPassword2'");
    view = finder.findRequiredView(source, 2131558724, "field 'settingWithdrawEdtPassword'");
    target.settingWithdrawEdtPassword = finder.castView(view, 2131558724, "field 'settingWithdrawEdtPassword'");
    // Like the code button, the submit button gets its listener here; setOnClickListener also
    // marks the view clickable.
    view = finder.findRequiredView(source, 2131558725, "field 'settingWithdrawBtnSure' and method 'onClick'");
    target.settingWithdrawBtnSure = finder.castView(view, 2131558725, "field 'settingWithdrawBtnSure'");
    view.setOnClickListener(
      new WithdrawPasswordSureClickListener(this, target));
    view = finder.findRequiredView(source, 2131558520, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, 2131558520, "field 'parentLayout'");
  }

  /**
   * After unbind every bound field is null, so the activity must not touch these views afterwards;
   * backButton and other unbound fields are left as they were.
   */
  @Override public void unbind(T target) {
    target.settingWithdrawTitleView = null;
    target.settingWithdrawEdtName = null;
    target.settingWithdrawEdtBankNum = null;
    target.settingWithdrawBtnGetVerificationCode = null;
    target.settingWithdrawEdtPassword2 = null;
    target.settingWithdrawEdtPassword = null;
    target.settingWithdrawBtnSure = null;
    target.parentLayout = null;
  }
}
