/*
 * Handles the send-code response by storing the phone number and the returned code in the
 * activity's fields, which later steps of the activity can read. A failed response, or a response
 * without a "code" field, leaves verificationCode as it was.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码回调
 */
class SendCodeCallback implements HttpCallback {

	final ForgotPasswordActivity activity;

	SendCodeCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {
	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			// The number is read from the input box when the response arrives, not when the
			// request was sent.
			activity.phoneNum = activity.phoneEdt.getText().toString().trim();
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject((String) result.getData());
				activity.verificationCode = jsonObj.getString("code");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
