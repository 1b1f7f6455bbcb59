package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片的会掉
 */
class AuditUploadCallback implements HttpCallback {

	final RegisterDriverActivity activity;

	AuditUploadCallback(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {
	}

	@Override
	public void response(HttpResponse2 result) {
		// A failed result closes the dialog and shows the server's or network's message. On
		// success, the three saved paths are stored, then message 21 checks input and submits.
		if (result.isSuccess()) {
			activity.progressDialog.setMessage("审核资料提交成功！");
			String content = (String) result.getData();
			// An empty body closes the dialog, and no registration follows.
			if (StringUtils.isEmpty(content)) {
				activity.progressDialog.setMessage("数据异常,请重试！");
				activity.progressDialog.dismiss();
			} else {
				try {
					// pci1, pci2 and pci3 must all be present; a missing key or malformed JSON is
					// logged and closes the dialog, and no registration follows.
					JSONObject imageObj = new JSONObject(content);
					JSONObject pciObj1 = imageObj.getJSONObject("pci1");
					activity.pci1Path = pciObj1.getString("c_savepath");
					JSONObject pciObj2 = imageObj.getJSONObject("pci2");
					activity.pci2Path = pciObj2.getString("c_savepath");
					JSONObject pciObj3 = imageObj.getJSONObject("pci3");
					activity.pci3Path = pciObj3.getString("c_savepath");
					// 校验输入信息
					Message msg = activity.uiHandler.obtainMessage();
					msg.what = 21;
					activity.uiHandler.sendMessage(msg);
				} catch (JSONException e) {
					LogUtil.logErrorMessage("RegisterDriverActivity===========>"
							+ e.getMessage());
					activity.progressDialog.setMessage("数据异常,请重试！");
					activity.progressDialog.dismiss();
				}
			}
		} else {
			activity.progressDialog.dismiss();
			ToastUtil.show(activity, result.getInfo());
		}
	}
}
