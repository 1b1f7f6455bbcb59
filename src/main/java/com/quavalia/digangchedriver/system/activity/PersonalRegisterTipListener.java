/*
 * Butter Knife debounced click listener that hands the clicked view straight to
 * PersonalRegisterActivity.onClick; it keeps no state beyond the two references.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalRegisterTipListener extends DebouncingOnClickListener {
    final PersonalRegisterActivity$$ViewBinder binder;
    final PersonalRegisterActivity activity;

    PersonalRegisterTipListener(PersonalRegisterActivity$$ViewBinder binder, PersonalRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
