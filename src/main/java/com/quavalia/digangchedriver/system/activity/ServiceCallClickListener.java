/*
 * Offers to call the customer service number held in BaseApplication.serviceInfo, showing a dialog
 * with a formatted prompt.
 */
package com.quavalia.digangchedriver.system.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.DialogUtils;

/**
 * 客服
 */
class ServiceCallClickListener implements View.OnClickListener {

	final RegisterResultActivity activity;

	ServiceCallClickListener(RegisterResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The number comes from the registration answer (RegisterCallback); without it the click is ignored.
		if (BaseApplication.serviceInfo == null
				|| TextUtils.isEmpty(BaseApplication.serviceInfo.getService_tel())) {
			return;
		}
		// The service_call_txt resource is the format pattern, with the number as its only
		// argument. The same number is passed to the dialog as the one to dial.
		String serviceCallTxt = String.format(activity.getString(R.string.service_call_txt),
				BaseApplication.serviceInfo.getService_tel());
		DialogUtils.showCallPhoneDialog2(activity, activity.getString(R.string.call_phone_txt),
				serviceCallTxt, BaseApplication.serviceInfo.getService_tel());
	}
}
