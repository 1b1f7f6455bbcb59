package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

/**
 * Accepting a type 9 order sends status "0". The order number comes from the fetched detail, so
 * orderDetail must be loaded.
 */
class GrabAcceptListener implements DialogClickListener {

	final OrderFormDetailActivity activity;

	GrabAcceptListener(OrderFormDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(CustomDialog dialog, int which, Object data) {
		activity.updateOrderStatus(activity.orderDetail.getOrder_number(), activity.orderInfo.getOrder_type() + "",
				"0");
	}
}
