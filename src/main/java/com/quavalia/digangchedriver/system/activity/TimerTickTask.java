/*
 * Timer task that posts message 21 to the phone screen's countdownHandler on each run.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时器的任务
 */
class TimerTickTask extends TimerTask {

	final PhoneRegisterActivity activity;

	TimerTickTask(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posting hands the work from the Timer's background thread to the handler's thread.
		Message message = activity.countdownHandler.obtainMessage();
		message.what = 21;
		activity.countdownHandler.sendMessage(message);
	}

}
