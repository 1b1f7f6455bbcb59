/*
 * Item-click callback for the image adapter that refreshes the selected-count label.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.adapter.ItemClickCallback;

/**
 * Item点击事件
 */
class ImagesCountListener implements ItemClickCallback {
    final ImagesSelectActivity activity;

    ImagesCountListener(ImagesSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int currentNumber) {
        // The currentNumber argument is ignored. The count is the size of the adapter's
        // selectedMap, formatted into a string resource.
        activity.selectedCountView.setText(String.format(activity.getString(2131099705), activity.adapter.selectedMap.size()));
    }
}
