/*
 * Checks the driver's registration and review state before the status-text tap acts on the order.
 * A reg_status of 1, 2 or 3 opens the complete-profile dialog, with that value as its type.
 * Otherwise, review status 1 opens the re-upload dialog as type 5, status 0 shows the under-review
 * notice as type 4, and any other value reaches handleActionClick.
 */
package com.quavalia.digangchedriver.order.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.system.base.BaseApplication;

class GrabOrderClickListener implements View.OnClickListener {


	final OrderFormDetailActivity activity;

	GrabOrderClickListener(OrderFormDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty reg_status makes the tap do nothing.
		if (!TextUtils.isEmpty(BaseApplication.driverHelper.getReg_status())) {
			int status = Integer.valueOf(BaseApplication.driverHelper.getReg_status());
			if (status == 1
					|| status == 2
					|| status == 3) {
				activity.showActionDialog(status, "您尚未完善资料，不能进行抢单，现在要完善资料？");
			} else {
				if (Integer.valueOf(BaseApplication.driverHelper.getStatus()) == 1) {
					activity.showActionDialog(5, "您尚未通过审核，不能进行抢单，请您重新上传资料？");
				} else if (Integer.valueOf(BaseApplication.driverHelper.getStatus()) == 0) {
					activity.showActionDialog(4, "您的资料正在审核中，请耐心等待!");
				} else {
					activity.handleActionClick();
				}
			}
		}

	}
}
