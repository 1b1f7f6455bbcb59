/*
 * Opens RegisterTypeSelectActivity for a result when the port field is tapped, passing the data
 * string resource along.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 关口事件
 */
class PortSelectClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	PortSelectClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 31 with type 1 is the port pair, and type 1 is the port case in
		// SelectConfirmClickListener.
		ActivityUtils.gotoActivityForResult(activity, RegisterTypeSelectActivity.class, 31, 1,
				activity.getString(R.string.data));
	}
}
