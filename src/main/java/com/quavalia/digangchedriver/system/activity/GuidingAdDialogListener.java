/*
 * Dialog button handler on the guiding screen. It closes the dialog, then opens the advertisement
 * screen when the shared driver helper holds both a load image and a load url, and otherwise opens
 * the main screen. After that it finishes the guiding activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.TextUtils;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class GuidingAdDialogListener implements DialogClickListener {
	final GuidingActivity guidingActivity;

	GuidingAdDialogListener(GuidingActivity activity) {
        this.guidingActivity = activity;
	}

	/**
	 * 关闭对话框后进入广告页或主页
	 */
	@Override
	public void onClick(CustomDialog customDialog, int i, Object o) {
		customDialog.dismiss();
		// Both values must be non-empty; an image with an empty url, or the reverse, falls through
		// to the main screen.
		if (!TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_img())
				&& !TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_url())) {
			ActivityUtils.gotoActivity(guidingActivity, AdvertisementActivity.class);
		} else {
			ActivityUtils.gotoActivity(guidingActivity, MainActivity.class);
		}
		// Finishing after starting the next screen keeps the guiding page out of the back stack.
		guidingActivity.finish();
	}

}
