/*
 * Passes each click that survives Butter Knife's debouncing to PhoneRegisterActivity.onClick with
 * the clicked view; the binder is stored but not read here.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneRegisterNextListener extends DebouncingOnClickListener {
    final PhoneRegisterActivity$$ViewBinder binder;
    final PhoneRegisterActivity activity;

    PhoneRegisterNextListener(PhoneRegisterActivity$$ViewBinder binder, PhoneRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
