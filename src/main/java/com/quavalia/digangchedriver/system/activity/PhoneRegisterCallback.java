/*
 * On a successful phone registration reply, starts a fresh DriverHelper with the entered phone
 * number as username and opens PersonalRegisterActivity. Otherwise it toasts the server's info.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class PhoneRegisterCallback implements HttpCallback {

	final PhoneRegisterActivity activity;

	PhoneRegisterCallback(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {

	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			// Replacing the shared static driverHelper drops whatever a previous instance held.
			BaseApplication.driverHelper = new DriverHelper();
			// The number is read from the field as typed, with no trimming.
			BaseApplication.driverHelper.setUsername(activity.registerEdtMainPhoneNum.getText().toString());
			// The phone screen is not finished here, so it remains on the back stack.
			ActivityUtils.gotoActivity(activity, PersonalRegisterActivity.class);
		} else {
			ToastUtil.show(activity, result.getInfo());
		}
	}

}
