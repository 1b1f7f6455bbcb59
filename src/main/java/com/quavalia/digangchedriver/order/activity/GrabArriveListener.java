/*
 * Confirms arrival at the pickup point for a type-9 order by posting status "1" through
 * updateOrderStatus. It takes the number from the fetched detail and the type from orderInfo, so
 * both must already be loaded.
 */
package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class GrabArriveListener implements DialogClickListener {

	final OrderFormDetailActivity activity;

	GrabArriveListener(OrderFormDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(CustomDialog dialog, int which, Object data) {
		activity.updateOrderStatus(activity.orderDetail.getOrder_number(), activity.orderInfo.getOrder_type() + "",
				"1");
	}
}
