/*
 * Picks the guiding screen's next step once message 21 arrives: it starts the chat login, sets the
 * push alias, then reads reg_status and status from BaseApplication.driverHelper. Registration
 * states 1–3 and review states then lead to a completeInformation prompt; otherwise the activity
 * opens the advertisement or main screen and finishes. Message 31 sends the user to LoginActivity
 * instead.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class GuidingHandler extends Handler {

	final GuidingActivity activity;

	GuidingHandler(GuidingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int reg_status;
		switch (msg.what) {
		case 21:
			activity.loginChat();
			activity.setJPushAlias();
			if (!TextUtils.isEmpty(BaseApplication.driverHelper.getReg_status())) {
				// Integer.valueOf throws NumberFormatException if reg_status is not numeric, and
				// nothing here catches it.
				reg_status = Integer.valueOf(BaseApplication.driverHelper
						.getReg_status());
				// The registration state itself (1, 2 or 3) is passed on as the prompt code, so
				// completeInformation sees the exact step.
				if (reg_status == 1 || reg_status == 2 || reg_status == 3) {
					activity.completeInformation(
							reg_status,
							"您尚未完善资料，不能进行抢单，现在要完善资料？");
				} else {
					// Status 0 becomes prompt code 4 and status 1 becomes prompt code 5; an empty
					// or null status also fails to parse here.
					if (Integer.valueOf(
							BaseApplication.driverHelper.getStatus()).intValue() == 0) {
						activity.completeInformation(
								4,
								"您的资料正在审核中，请耐心等待!");
					} else if (Integer.valueOf(
							BaseApplication.driverHelper.getStatus()).intValue() == 1) {
						activity.completeInformation(
								5,
								"您的资料审核未通过，现在要重新填写资料？");
					} else {
						if (!TextUtils.isEmpty(BaseApplication.driverHelper
								.getLoad_img())
								&& !TextUtils.isEmpty(BaseApplication.driverHelper
										.getLoad_url())) {
							// The advert is shown only when both the image and the URL are
							// present; if either is empty, the user goes straight to MainActivity.
							ActivityUtils.gotoActivity(activity,
									AdvertisementActivity.class);
						} else {
							ActivityUtils.gotoActivity(activity,
									MainActivity.class);
						}
						// Only the navigation paths finish the activity; the prompt paths keep it
						// open behind the dialog.
						activity.finish();
					}
				}
			} else {
				// No reg_status in the login data: no gate applies, so on to the advert or Main.
				if (!TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_img())
						&& !TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_url())) {
					ActivityUtils.gotoActivity(activity, AdvertisementActivity.class);
				} else {
					ActivityUtils.gotoActivity(activity, MainActivity.class);
				}
				activity.finish();
			}
			break;

		// Sent by UserInfoCallback, 3 s after the user-info request fails.
		case 31:
			ActivityUtils.gotoActivity(activity, LoginActivity.class);
			activity.finish();
			break;
		}
	}
}
