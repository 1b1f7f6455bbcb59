/*
 * Handles the reset-password response for ForgotPasswordActivity. On success it shows a toast,
 * opens LoginActivity with the value "0" under the KEY_ACTION extra key, and finishes. Status 22
 * gets its own message, and any other failure gets a generic failure toast.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * 重置密码回调
 */
class ResetPasswordCallback implements HttpCallback {

	final ForgotPasswordActivity activity;

	ResetPasswordCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {

	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			ToastUtil.show(activity, "密码重置成功!");
			// The extra's key comes from the string resource KEY_ACTION, so LoginActivity must
			// read it with that same resource.
			ActivityUtils.gotoActivity(activity, LoginActivity.class, "0",
					activity.getString(R.string.KEY_ACTION));
			activity.finish();
		} else if (result.getStatus() == 22) {
			ToastUtil.show(activity, "账号为注册，请先注册！!");
		} else {
			ToastUtil.show(activity, "密码重置失败!");
		}
	}
}
