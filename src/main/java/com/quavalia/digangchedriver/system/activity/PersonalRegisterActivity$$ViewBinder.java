/*
 * Connects PersonalRegisterActivity's widget fields to views looked up by id in the given source,
 * and attaches click listeners to the next button, the company row and a tip view. bind must run
 * before the activity reads these fields, and unbind clears the same fields again.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PersonalRegisterActivity$$ViewBinder<T extends PersonalRegisterActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a missing id stops binding with an error, and the
		// description string names the field in that error.
		view = finder.findRequiredView(source, 2131558700, "field 'registerEdtName'");
		target.registerEdtName = finder.castView(view, 2131558700, "field 'registerEdtName'");
		view = finder.findRequiredView(source, 2131558693, "field 'registerEdtIDNum'");
		target.registerEdtIDNum = finder.castView(view, 2131558693, "field 'registerEdtIDNum'");
		view = finder.findRequiredView(source, 2131558701, "field 'registerEdtRemarkPhone'");
		target.registerEdtRemarkPhone = finder.castView(view, 2131558701, "field 'registerEdtRemarkPhone'");
		view = finder.findRequiredView(source, 2131558692, "field 'registerTxtCompany'");
		target.registerTxtCompany = finder.castView(view, 2131558692, "field 'registerTxtCompany'");
		view = finder.findRequiredView(source, 2131558669, "field 'registerTitleView'");
		target.registerTitleView = finder.castView(view, 2131558669, "field 'registerTitleView'");
		view = finder.findRequiredView(source, 2131558679, "field 'registerBtnNext' and method 'onClick'");
		target.registerBtnNext = finder.castView(view, 2131558679, "field 'registerBtnNext'");
		// The description names onClick as the click handler. The listener is given both this
		// binder and the target activity.
		view.setOnClickListener(new PersonalRegisterNextListener(this, target));
		view = finder.findRequiredView(source, 2131558655, "field 'lLayout_subordinateCompany' and method 'onClick'");
		target.lLayout_subordinateCompany = finder.castView(view, 2131558655, "field 'lLayout_subordinateCompany'");
		view.setOnClickListener(new PersonalRegisterCompanyListener(this, target));
		// This view is bound only for its click, and no field keeps it, so unbind has nothing to
		// clear for it.
		view = finder.findRequiredView(source, 2131558702, "method 'onClick'");
		view.setOnClickListener(new PersonalRegisterTipListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// unbind nulls exactly the seven fields that bind assigned, so the activity must not touch
		// them after unbinding.
		target.registerEdtName = null;
		target.registerEdtIDNum = null;
		target.registerEdtRemarkPhone = null;
		target.registerTxtCompany = null;
		target.registerTitleView = null;
		target.registerBtnNext = null;
		target.lLayout_subordinateCompany = null;
	}
}
