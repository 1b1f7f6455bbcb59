/*
 * Handles the registration screen's message codes: 21 checks input and submits, 22 uploads a
 * compressed head image, 23 shows the uploaded head and reads its info, and 25 warns of a slow
 * network. Codes 22 and 23 form a chain: ImageCompressTask posts 22, and an upload reply arrives
 * as 23 through ImageUploadCallback.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.HeadInfo;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterDriverHandler extends Handler {

	final RegisterDriverActivity activity;

	RegisterDriverHandler(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 21: // 如果数据验证通过，就发送注册数据。
			// Submission goes ahead only when hasInvalidInput returns false; otherwise the progress
			// dialog is dismissed.
			if (!activity.hasInvalidInput()) {
				activity.submitRegister();
			} else {
				activity.progressDialog.dismiss();
			}
			break;
		case 22: // 上传头像
			// A null or empty path is dropped silently, and no upload starts.
			if (msg.obj != null) {
				String imageFile = (String) msg.obj;
				if (!TextUtils.isEmpty(imageFile)) {
					activity.uploadHeadFile(imageFile);
				}
			}
			break;
		case 23: // 刷新头像
			if (msg.obj != null) {
				HttpResponse2 response = (HttpResponse2) msg.obj;
				// The local file at filePath is displayed as soon as the server reports success,
				// before its data is parsed.
				if (response.isSuccess()) {
					BaseApplication.imageLoaderManager.displayFromSDCard(
							activity.filePath, activity.photoImage, activity.displayOptions);
					String content = (String) response.getData();
					if (!StringUtils.isEmpty(content)) {
						try {
							JSONObject imageObj = new JSONObject(content);
							// The "head" entry is parsed as HeadInfo into uploadPhoto. A JSON
							// error is only logged, so the image stays displayed, uploadPhoto is
							// unchanged and no toast appears.
							activity.uploadPhoto = JSON.parseObject(
									imageObj.getString("head"), HeadInfo.class);
							ToastUtil.show(activity, "头像上传成功！");
						} catch (JSONException e) {
							LogUtil.logErrorMessage("RegisterDriverActivity===========>"
									+ e.getMessage());
						}
					}
				} else {
					ToastUtil.show(activity, "头像上传失败！");
				}
			}
			break;
		case 25:
			// SubmitAuditClickListener sends code 25 five seconds late on 2G. The text is
			// rewritten only if the dialog is still up.
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.setMessage("正在提交审核资料,当前网速过慢,请耐心等待...");
			}
			break;
		}
	}
}
