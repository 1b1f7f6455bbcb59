/*
 * Handles the launch-advertisement response for the guiding screen. On success it copies the
 * advert image and link onto the shared driver helper. When the image's file name differs from the
 * one saved in shared preferences, it fetches the image, writes it to a local file and records its
 * name and path. Whatever the outcome, it then posts message 21 to the activity's handler three
 * seconds later, and that message moves the app to the next page.
 */
package com.quavalia.digangchedriver.system.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.entity.AdvertisementInfo;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;
import com.quavalia.digangchedriver.system.util.StringUtils;

import java.io.File;

class GuidingHttpCallback implements HttpCallback {
	final GuidingActivity guidingActivity;

	GuidingHttpCallback(GuidingActivity activity) {
        this.guidingActivity = activity;
	}


	@Override
	public void before() {

	}

	/**
	 * 保存开屏广告信息，图片有变化时下载到本地，然后延时进入下一页
	 */
	@Override
	public void response(HttpResponse2 response) {
		if (response.isSuccess()) {
			// The data payload is cast to String, and fastjson maps that text onto
			// AdvertisementInfo.
			String jsonStr = (String) response.getData();
			if (!StringUtils.isEmpty(jsonStr)) {
				AdvertisementInfo info = JSON.parseObject(jsonStr, AdvertisementInfo.class);
				// The helper is updated even when load_img is empty, so an empty response replaces
				// an earlier advert and the dialog listeners then choose the main screen.
				if (info != null && BaseApplication.driverHelper != null) {
					BaseApplication.driverHelper.setLoad_img(info.getLoad_img());
					BaseApplication.driverHelper.setLoad_url(info.getLoad_url());
				}
				if (info != null && !TextUtils.isEmpty(info.getLoad_img())) {
					// The name is the text after the last slash, so a url ending in /ad/launch.jpg
					// gives launch.jpg. A string with no slash is used whole, because lastIndexOf
					// returns -1 and the substring starts at 0.
					final String imageName = info.getLoad_img().substring(info.getLoad_img().lastIndexOf("/") + 1, info.getLoad_img().length());
					// 与上次保存的图片名比较
					if (!TextUtils.equals(imageName,
							BaseApplication.spUtil.getSPValue(guidingActivity.getString(R.string.advertisement_file_name), ""))) {
						// loadImageSync blocks until the bitmap is loaded or the load fails.
						Bitmap bitmap = ImageLoaderManager.getInstance().loadImageSync(info.getLoad_img(),
								null, guidingActivity.options);
						File imageFile = FileUtil.saveBitmapToLocalFile(imageName, bitmap);
						// Preferences change only when the file was written, so after a failed
						// save the name still differs and the download is tried again on the next
						// response.
						if (imageFile != null) {
							BaseApplication.spUtil.putSPValue(guidingActivity.getString(R.string.advertisement_file_name), imageName);
							BaseApplication.spUtil.putSPValue(guidingActivity.getString(R.string.advertisement_file_path), imageFile.getAbsolutePath());
						}
					}
				}
			}
		}
		// This is reached on failure and on empty data too, so the guiding screen always gets
		// message 21 after the 3000 ms delay.
		Message msg = guidingActivity.handler.obtainMessage();
		msg.what = 21;
		guidingActivity.handler.sendMessageDelayed(msg, 3000L);
	}

}
