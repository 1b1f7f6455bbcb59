/*
 * Message handler for the image picker. Message 29 appends a batch of loaded local images and
 * refreshes the adapter. Message 20 returns the chosen path to the caller as the result and closes
 * the picker.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.system.util.DialogUtils;

import java.util.ArrayList;

class ImagesSelectHandler extends Handler {
	final ImagesSelectActivity imagesSelectActivity;

	ImagesSelectHandler(ImagesSelectActivity activity) {
		this.imagesSelectActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 29:
				// local image data return
				if (msg.obj != null && ((ArrayList) msg.obj).size() > 0) {
					if (imagesSelectActivity.adapter != null) {
						imagesSelectActivity.images.addAll((ArrayList) msg.obj);
						imagesSelectActivity.adapter.notifyDataSetChanged();
					}
				}
				break;
			case 20:
				imagesSelectActivity.currentPath = (String) msg.obj;
				Intent intent = new Intent();
				// The caller reads the chosen path under this extra key. The shared dialog is
				// dismissed after finish.
				intent.putExtra("images_path_after_pressing", imagesSelectActivity.currentPath);
				imagesSelectActivity.setResult(Activity.RESULT_OK, intent);
				imagesSelectActivity.finish();

				DialogUtils.dismissDialog();
				break;

		}

	}
}
