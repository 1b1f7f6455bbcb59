/*
 * Forwards debounced clicks to the same onClick as the other car-register listeners, so the
 * activity tells the buttons apart only by the view passed in.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarRegisterNextClickListener extends DebouncingOnClickListener {
    final CarRegisterActivity$$ViewBinder binder;
    final CarRegisterActivity activity;
    CarRegisterNextClickListener(CarRegisterActivity$$ViewBinder binder,CarRegisterActivity activity){
        super();
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
