/*
 * Click handler that closes the image scan screen by finishing its activity, whatever view was
 * tapped.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class ImagesScanCloseListener implements View.OnClickListener {
    final ImagesScanActivity imagesScanActivity;

    ImagesScanCloseListener(ImagesScanActivity activity) {
        this.imagesScanActivity = activity;
    }

    @Override
    public void onClick(View v) {
        imagesScanActivity.finish();
    }
}
