package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvertisementClickListener2 extends DebouncingOnClickListener {
    final AdvertisementActivity$$ViewBinder binder;
    final AdvertisementActivity activity;

    AdvertisementClickListener2(AdvertisementActivity$$ViewBinder binder, AdvertisementActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
