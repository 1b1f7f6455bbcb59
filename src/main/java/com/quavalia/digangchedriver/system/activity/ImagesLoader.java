/*
 * Runnable that fetches the local images through the activity's getLocalImages and hands the list
 * to the activity's handler as message code 29.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import com.quavalia.digangchedriver.system.model.ImageItem;

import java.util.ArrayList;

/**
 * 加载系统图片
 */
class ImagesLoader implements Runnable {
    final ImagesSelectActivity activity;

    ImagesLoader(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<ImageItem> images = activity.getLocalImages();
        // A null or empty result sends no message, so the handler never receives an empty list.
        if (images == null || images.size() <= 0) return;
        Message msg = activity.handler.obtainMessage();
        msg.what = 29;
        msg.obj = images;
        activity.handler.sendMessage(msg);
    }
}
