/*
 * Handles the answer to setting the withdraw password. Success marks is_pwdtx as "1" on the driver
 * session, shows a reminder toast and closes the screen; failure shows the server's info text.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class SetWithdrawPasswordCallback implements HttpCallback {
	
	final SettingWithdrawPasswordActivity activity;
	
	SetWithdrawPasswordCallback(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 httpResponse) {
		if (httpResponse.isSuccess()) {
			BaseApplication.driverHelper.setIs_pwdtx("1");
			ToastUtil.show(activity, "提现密码设置成功，请牢记！");
			activity.finish();
		} else {
			ToastUtil.show(activity, httpResponse.getInfo());
		}
	}

}
