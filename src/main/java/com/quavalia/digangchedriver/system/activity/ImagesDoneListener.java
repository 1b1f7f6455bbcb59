/*
 * A click only asks ImagesSelectActivity to show its confirm dialog; this listener does nothing
 * else.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class ImagesDoneListener implements View.OnClickListener {
    final ImagesSelectActivity activity;

    ImagesDoneListener(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showConfirmDialog();
    }
}
