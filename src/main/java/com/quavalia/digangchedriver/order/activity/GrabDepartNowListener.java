package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

/**
 * Confirming "depart now" sets departingNow, so the status text and the next click move to the
 * arrival step.
 */
class GrabDepartNowListener implements DialogClickListener {

	final OrderFormDetailActivity activity;

	GrabDepartNowListener(OrderFormDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(CustomDialog dialog, int which, Object data) {
		activity.departingNow = true;
		activity.refreshStatusText();
		dialog.dismiss();
	}
}
