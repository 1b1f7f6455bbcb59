/*
 * Opens RegisterTypeSelectActivity for a result when the car type field is tapped, passing the
 * data string resource along.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 车型事件
 */
class CarSelectClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	CarSelectClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 41 with type 2 is the car pair. The company and port listeners use 21/0 and
		// 31/1, and the confirm switch reads 2 as car.
		ActivityUtils.gotoActivityForResult(activity, RegisterTypeSelectActivity.class, 41, 2,
				activity.getString(R.string.data));
	}
}
