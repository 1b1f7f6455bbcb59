/*
 * Opens RegisterTypeSelectActivity for a result when the company field is tapped, passing the data
 * string resource along.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 企业事件
 */
class CompanySelectClickListener implements View.OnClickListener {

	final RegisterDriverActivity activity;

	CompanySelectClickListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 21 with type 0 is the company pair, and type 0 is the company case in
		// SelectConfirmClickListener.
		ActivityUtils.gotoActivityForResult(activity, RegisterTypeSelectActivity.class, 21, 0,
				activity.getString(R.string.data));
	}
}
