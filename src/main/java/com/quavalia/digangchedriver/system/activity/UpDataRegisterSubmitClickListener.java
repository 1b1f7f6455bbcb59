/*
 * Click listener passing debounced clicks to UpDataRegisterActivity.onClick with the clicked view;
 * it keeps the binder and activity given at construction and nothing else.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpDataRegisterSubmitClickListener extends DebouncingOnClickListener {
    final UpDataRegisterActivity$$ViewBinder binder;
    final UpDataRegisterActivity activity;
    UpDataRegisterSubmitClickListener(UpDataRegisterActivity$$ViewBinder binder,UpDataRegisterActivity activity){
        super();
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
