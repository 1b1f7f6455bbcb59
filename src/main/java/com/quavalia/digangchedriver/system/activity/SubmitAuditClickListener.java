/*
 * Starts the audit submission once input is valid and three images are chosen. It sets up the
 * progress dialog, schedules a slow network warning on 2G, and uploads the image list.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.HandlerUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * 提审的
 */
class SubmitAuditClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	SubmitAuditClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.hasInvalidInput()) {
			// Three entries with the third not the add placeholder means three real images. Two
			// images plus the placeholder get the toast instead.
			if (activity.imagePaths.size() == 3
					&& !activity.imagePaths.get(2).equals(
							activity.getString(R.string.image_grid_add))) {
				// The dialog can be cancelled, including by touching outside it, which lets the
				// user back out of a long upload.
				activity.progressDialog.setCancelable(true);
				activity.progressDialog.setCanceledOnTouchOutside(true);
				activity.progressDialog.setMessage("正在提交审核资料,请耐心等待...");
				String str = ApkInstaller.GetNetworkType(activity);
				if ("2G".equals(str)) {// 2g网络下，5秒后提示当前网速过慢
					// Message 25 fires 5000 ms later and only updates the text if the dialog is
					// still showing.
					HandlerUtils.sendMessageDelayed(activity.uiHandler, 25, 5000);
				}
				activity.progressDialog.show();
				activity.uploadImageFiles(activity.imagePaths);
			} else {
				ToastUtil.show(activity, "请选择审核资料!");
			}

		}
	}
}
