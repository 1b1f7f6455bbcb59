/*
 * Handles the user-info response for GuidingActivity. On success it parses the data string into a
 * DriverHelper, stores it in the shared BaseApplication.driverHelper, and calls loadAdvert. On
 * failure it schedules message 31 on the activity's handler, which opens LoginActivity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

/**
 * 获取用户信息接口回调
 */
class UserInfoCallback implements HttpCallback {

	final GuidingActivity activity;

	UserInfoCallback(GuidingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {
	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			String data = (String) result.getData();
			// This replaces the shared driver object, which GuidingHandler later reads for
			// reg_status, status and the advert fields.
			BaseApplication.driverHelper = JSON.parseObject(data,
					DriverHelper.class);
			activity.loadAdvert();
		} else {
			Message msg = activity.handler.obtainMessage();
			msg.what = 31;
			// The 3000 ms delay keeps the guiding screen visible for 3 s before the switch to
			// login.
			activity.handler.sendMessageDelayed(msg, 3000);
		}
	}
}
