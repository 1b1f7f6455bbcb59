/*
 * Shows the server's info text when a withdraw-password request fails. Success and before() do
 * nothing.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class WithdrawPasswordErrorCallback implements HttpCallback {
	
	final SettingWithdrawPasswordActivity activity;
	
	WithdrawPasswordErrorCallback(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 httpResponse) {
		if (!httpResponse.isSuccess()) {
			ToastUtil.show(activity, httpResponse.getInfo());
		}
	}

}
