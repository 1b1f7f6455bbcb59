/*
 * Connects PhoneRegisterActivity's seven widget fields to views looked up by id in the given
 * source, and attaches click listeners to the get-code and next buttons. unbind nulls the same
 * fields, so bind must come first and the fields are unusable afterwards.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PhoneRegisterActivity$$ViewBinder<T extends PhoneRegisterActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a missing id stops binding with an error that names the
		// field from this description.
		view = finder.findRequiredView(source, 2131558669, "field 'titleView'");
		target.titleView = finder.castView(view, 2131558669, "field 'titleView'");
		view = finder.findRequiredView(source, 2131558686, "field 'registerEdtMainPhoneNum'");
		target.registerEdtMainPhoneNum = finder.castView(view, 2131558686, "field 'registerEdtMainPhoneNum'");
		view = finder.findRequiredView(source, 2131558703, "field 'registerEdtVerificationCode'");
		target.registerEdtVerificationCode = finder.castView(view, 2131558703, "field 'registerEdtVerificationCode'");
		view = finder.findRequiredView(source, 2131558704, "field 'registerBtnGetVerificationCode' and method 'onClick'");
		target.registerBtnGetVerificationCode = finder.castView(view, 2131558704, "field 'registerBtnGetVerificationCode'");
		// Clicks on the get-code button go to a listener given this binder and the target. The
		// description names onClick as the handler.
		view.setOnClickListener(new PhoneRegisterGetCodeListener(this, target));
		view = finder.findRequiredView(source, 2131558687, "field 'registerEdtPassword'");
		target.registerEdtPassword = finder.castView(view, 2131558687, "field 'registerEdtPassword'");
		view = finder.findRequiredView(source, 2131558705, "field 'registerCheckBox'");
		target.registerCheckBox = finder.castView(view, 2131558705, "field 'registerCheckBox'");
		view = finder.findRequiredView(source, 2131558679, "field 'registerBtnNext' and method 'onClick'");
		target.registerBtnNext = finder.castView(view, 2131558679, "field 'registerBtnNext'");
		// The next button is wired the same way, so both buttons route to the activity's single
		// onClick.
		view.setOnClickListener(new PhoneRegisterNextListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared here. No view exists that is bound only for its
		// click.
		target.titleView = null;
		target.registerEdtMainPhoneNum = null;
		target.registerEdtVerificationCode = null;
		target.registerBtnGetVerificationCode = null;
		target.registerEdtPassword = null;
		target.registerCheckBox = null;
		target.registerBtnNext = null;
	}
}
