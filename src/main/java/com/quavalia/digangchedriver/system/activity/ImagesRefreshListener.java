package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class ImagesRefreshListener implements View.OnClickListener {
    final ImagesSelectActivity activity;

    ImagesRefreshListener(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEmptyDialog();
    }
}
