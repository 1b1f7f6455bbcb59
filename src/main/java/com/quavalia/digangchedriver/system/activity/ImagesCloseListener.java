/*
 * Click handler that closes the image selection screen by finishing the activity it was built
 * with.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class ImagesCloseListener implements View.OnClickListener {
    final ImagesSelectActivity activity;

    ImagesCloseListener(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
