/*
 * Binds six views of UpDataRegisterActivity by resource id and gives five of them click listeners,
 * each built with this binder and the target. The title view is bound as a field only. unbind
 * clears the same six fields but does not remove the listeners from the views.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UpDataRegisterActivity$$ViewBinder<T extends UpDataRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, 2131558670, "field 'registerTxtIcon' and method 'onClick'");
    // castView is generic here, so the declared type of the target field decides the cast.
    target.registerTxtIcon = finder.castView(view, 2131558670, "field 'registerTxtIcon'");
    view.setOnClickListener(new UpDataRegisterTipClickListener(this, target));
    view = finder.findRequiredView(source, 2131558714, "field 'registerImg1' and method 'onClick'");
    target.registerImg1 = finder.castView(view, 2131558714, "field 'registerImg1'");
    view.setOnClickListener(new UpDataRegisterFrontImageClickListener(this, target));
    view = finder.findRequiredView(source, 2131558715, "field 'registerImg2' and method 'onClick'");
    target.registerImg2 = finder.castView(view, 2131558715, "field 'registerImg2'");
    view.setOnClickListener(new UpDataRegisterBackImageClickListener(this, target));
    view = finder.findRequiredView(source, 2131558716, "field 'registerImg3' and method 'onClick'");
    target.registerImg3 = finder.castView(view, 2131558716, "field 'registerImg3'");
    view.setOnClickListener(new UpDataRegisterThirdImageClickListener(this, target));
    view = finder.findRequiredView(source, 2131558718, "field 'registerBtnSubmit' and method 'onClick'");
    target.registerBtnSubmit = finder.castView(view, 2131558718, "field 'registerBtnSubmit'");
    view.setOnClickListener(new UpDataRegisterSubmitClickListener(this, target));
    // The title view has no click listener here; its back image and right text are wired in the
    // activity's initListener.
    view = finder.findRequiredView(source, 2131558669, "field 'registerTitleView'");
    target.registerTitleView = finder.castView(view, 2131558669, "field 'registerTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.registerTxtIcon = null;
    target.registerImg1 = null;
    target.registerImg2 = null;
    target.registerImg3 = null;
    target.registerBtnSubmit = null;
    target.registerTitleView = null;
  }
}
