/*
 * Drives the verification-code button countdown in SettingWithdrawPasswordActivity. Each message
 * 21 from CountdownTask either shows the remaining seconds and decrements them, or, at zero, stops
 * the timer and restores the button.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.R;

class CountdownHandler extends Handler {
	
	final SettingWithdrawPasswordActivity activity;
	
	CountdownHandler(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 21:
			// Starting from 60, the ticks show 60 down to 1. The tick after that finds 0, cancels
			// and drops the timer, and resets the count to 60 for the next request.
			if (activity.countdownSeconds <= 0) {
				activity.isCounting = false;
				activity.countdownTimer.cancel();
				activity.countdownTimer = null;
				activity.countdownSeconds = 60;
				activity.settingWithdrawBtnGetVerificationCode.setSelected(false);
				activity.settingWithdrawBtnGetVerificationCode.setTextColor(activity.getResources().getColor(R.color.white));
				activity.settingWithdrawBtnGetVerificationCode.setText(activity
						.getString(R.string.setting_withdraw_password_get_verification_code));
			} else {
				activity.settingWithdrawBtnGetVerificationCode.setSelected(true);
				activity.settingWithdrawBtnGetVerificationCode.setTextColor(activity.getResources().getColor(R.color.c_666666));
				activity.settingWithdrawBtnGetVerificationCode.setText("重试（"
						+ activity.countdownSeconds + "秒后）");
				activity.countdownSeconds--;
			}
			break;
		default:
			break;
		}
	}

}
