/*
 * Background thread that collects the paths of every checked image in the activity's list. It
 * compresses them through the shared image utility and posts the result path to the activity's
 * handler as message code 20.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.TextUtils;

import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class ImagesCompressThread extends Thread {
    final ImagesSelectActivity activity;

    ImagesCompressThread(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String images = "";
        for (int i = 0; i < activity.images.size(); i++) {
            // Builds a comma-separated list with no leading comma. The first checked path starts
            // the string, later ones append "," plus the path, and unchecked items leave it
            // unchanged. For example, checked a, unchecked b and checked c give "a,c".
            images = activity.images.get(i).isCheck() ? TextUtils.isEmpty(images) ? images + activity.images.get(i).getPhotoPath() : images + "," + activity.images
                    .get(i).getPhotoPath() : images;
        }
        String path = FileUtil.getImageUtil().compressImages(images);
        HandlerUtils.sendMessage(activity.handler, 20, path);
    }
}
