/*
 * Runnable that compresses the chosen image, writes the result into the activity's filePath, and
 * hands that path to uiHandler as message 22.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import com.quavalia.digangchedriver.system.util.FileUtil;

/**
 * 用于压缩图片，并上传文件。
 */
class ImageCompressTask implements Runnable {

	final RegisterDriverActivity activity;

	final String imagePath;

	ImageCompressTask(RegisterDriverActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		// 压缩图片
		activity.filePath = FileUtil.getImageUtil().compressImage(activity.filePath,
				imagePath);
		// 上传文件，返回路劲
		Message msg = activity.uiHandler.obtainMessage();
		// Code 22 is the head upload case in RegisterDriverHandler, which drops null or empty
		// paths.
		msg.what = 22;
		msg.obj = activity.filePath;
		activity.uiHandler.sendMessage(msg);
	}
}
