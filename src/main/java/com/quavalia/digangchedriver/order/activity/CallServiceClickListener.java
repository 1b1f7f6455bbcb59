/*
 * Handles the title-bar customer-service tap on the order detail screen. When the driver record
 * holds a service phone number, it puts that number into the dismiss_msg text and opens the
 * call-phone dialog for it. With no driver record or an empty number, the tap does nothing.
 */
package com.quavalia.digangchedriver.order.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.DialogUtils;

class CallServiceClickListener implements View.OnClickListener {
	final OrderFormDetailActivity activity;

	CallServiceClickListener(OrderFormDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getService_tel())) {
			final String message = String.format(activity.getString(R.string.dismiss_msg), BaseApplication.driverHelper.getService_tel());
			DialogUtils.showCallPhoneDialog(activity, activity.getString(R.string.tiptext), message, BaseApplication.driverHelper.getService_tel());
		}
	}
}
