package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.system.util.ActivityUtils;

/**
 * 广告倒计时使用的Handler
 */
class AdCountdownHandler extends Handler {

	final AdvertisementActivity activity;

	AdCountdownHandler(AdvertisementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 21:
			// Each tick 21 lowers countdown by one; at zero or below, the timer stops and
			// MainActivity opens. Starting at 5, the sixth tick navigates.
			if (activity.countdown <= 0) {
				activity.timer.cancel();
				ActivityUtils.gotoActivity(activity, MainActivity.class);
				activity.finish();
			} else {
				activity.countdown--;
			}
			break;

		default:
			break;
		}
	}
}
