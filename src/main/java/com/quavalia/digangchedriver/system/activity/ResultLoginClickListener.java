/*
 * Sends the user from the registration result screen back to LoginActivity, then closes the result
 * screen.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 重新登录
 */
class ResultLoginClickListener implements View.OnClickListener {

	final RegisterResultActivity activity;

	ResultLoginClickListener(RegisterResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Types 1 and 0, and any type other than 2, all open LoginActivity. Type 2 only finishes
		// the screen.
		if (activity.resultType == 1) {
			ActivityUtils.gotoActivity(activity, LoginActivity.class);
		} else if (activity.resultType == 0) {
			ActivityUtils.gotoActivity(activity, LoginActivity.class);
		} else if (activity.resultType != 2) {
			ActivityUtils.gotoActivity(activity, LoginActivity.class);
		}
		activity.finish();
	}
}
