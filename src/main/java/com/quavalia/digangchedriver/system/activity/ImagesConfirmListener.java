/*
 * Confirm-button handler for the image picker that opens ImagesScanActivity with a path string and
 * the literal key images_path_after_pressing. The path is either the activity's currentPath or, if
 * that is empty, the comma-joined paths of all checked images.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

class ImagesConfirmListener implements View.OnClickListener {
    final ImagesSelectActivity activity;

    ImagesConfirmListener(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty currentPath wins, and the checked list is consulted only when currentPath is
        // null or empty.
        if (!TextUtils.isEmpty(activity.currentPath)) {
            ActivityUtils.gotoActivity(activity, ImagesScanActivity.class, activity.currentPath, "images_path_after_pressing");
        } else {
            // 拼接所有已选图片路径，以逗号分隔
            String images = "";
            for (int i = 0; i < activity.images.size(); i++) {
                images = activity.images.get(i).isCheck() ? TextUtils.isEmpty(images) ? images + activity.images.get(i).getPhotoPath() : images + "," + activity.images.get(i).getPhotoPath() : images;
            }
            // With nothing checked the joined string stays empty, so no screen opens and a short
            // toast with a string resource is shown instead.
            if (!TextUtils.isEmpty(images)) {
                ActivityUtils.gotoActivity(activity, ImagesScanActivity.class, images, "images_path_after_pressing");
            } else {
                Toast.makeText(activity, activity.getString(2131099702), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
