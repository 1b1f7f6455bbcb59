/*
 * Click handler that launches the system picker over external image media, started through
 * RegisterDriverActivity so the picked result returns there.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 头像：从相册选一张图片，结果按请求码 34 交给 onActivityResult
 */
class PhotoClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	PhotoClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started on the activity, not the view's context, so the result is delivered to that
		// activity's onActivityResult.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 34);
	}
}
