/*
 * Debounced Butter Knife click listener that sends the clicked view to
 * UpDataRegisterActivity.onClick; the explicit super() and fields only record the binder and
 * activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpDataRegisterBackImageClickListener extends DebouncingOnClickListener {
    final UpDataRegisterActivity$$ViewBinder binder;
    final UpDataRegisterActivity activity;
    UpDataRegisterBackImageClickListener(UpDataRegisterActivity$$ViewBinder binder,UpDataRegisterActivity activity){
        super();
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
