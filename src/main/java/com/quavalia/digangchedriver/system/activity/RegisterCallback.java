/*
 * Handles the final registration reply. Success stores any service info and moves to
 * RegisterResultActivity, status 2 and other failures show toasts, and every path ends by
 * dismissing the progress dialog.
 */
package com.quavalia.digangchedriver.system.activity;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.ServiceInfo;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * 点击注册的回掉
 */
class RegisterCallback implements HttpCallback {

	final RegisterDriverActivity activity;

	RegisterCallback(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {
		// Only the dialog text changes before the request; the dialog is not shown here.
		activity.progressDialog.setMessage("用户注册中，请耐心等待...");
	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) { // 注册成功
			String content = (String) result.getData();
			// A success with an empty body leaves serviceInfo unset and still moves on.
			if (!StringUtils.isEmpty(content)) {
				BaseApplication.serviceInfo = JSON.parseObject(content,
						ServiceInfo.class);
			}
			ActivityUtils.gotoActivity(activity, RegisterResultActivity.class);
			activity.finish();
		} else if (result.getStatus() == 2) { // 账号已经存在
			ToastUtil.show(activity, "账号已存在，请重试!");
		} else { // 注册失败
			ToastUtil.show(activity, "注册失败，请重试!");
		}
		// These two lines run after every branch, including the success branch after finish() has
		// been called.
		activity.progressDialog.setMessage("注册失败！");
		activity.progressDialog.dismiss();
	}
}
