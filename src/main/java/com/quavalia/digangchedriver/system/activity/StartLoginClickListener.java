/*
 * Leaves the start screen for LoginActivity and finishes it, so going back from login does not
 * return to the start pages.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 登录事件
 */
class StartLoginClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartLoginClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.gotoActivity(activity, LoginActivity.class);
		activity.finish();
	}
}
