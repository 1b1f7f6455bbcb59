/*
 * Opens the custom image picker when the trailing add cell of the image grid is tapped, limiting
 * the picker to the free slots.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.DialogUtils;

/**
 * 上传图片的事件
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterDriverActivity activity;

	ImageItemClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the last cell reacts, and only while the list holds fewer than four entries and
		// that entry is the add placeholder. For example, one image plus the placeholder (size 2)
		// lets the picker take 4 - 2 = 2 more.
		if (position == activity.imagePaths.size() - 1
				&& activity.imagePaths.size() < 4
				&& activity.getString(R.string.image_grid_add).equals(
						activity.imagePaths.get(activity.imagePaths.size() - 1))) {
			DialogUtils.showSelectCustomImageDialog(activity,
					activity.getString(R.string.dialog_select_image),
					4 - activity.imagePaths.size(), ImagesSelectActivity.class);
		}
	}
}
