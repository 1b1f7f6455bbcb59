/*
 * Handles the reply to sending a phone number. Success records the trimmed number as sentPhoneNum,
 * and failure shows the server's info text as a toast.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class PhoneNumSaveCallback implements HttpCallback {

	final PhoneRegisterActivity activity;

	PhoneNumSaveCallback(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {

	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			// The field is read at response time, so any text edited in between is what gets
			// saved.
			activity.sentPhoneNum = activity.registerEdtMainPhoneNum.getText().toString().trim();
		} else {
			ToastUtil.show(activity, result.getInfo());
		}
	}

}
