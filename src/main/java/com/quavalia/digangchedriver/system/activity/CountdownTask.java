/*
 * Each time the timer fires, this task posts a message with what = 21 to the forgot-password
 * activity's handler, so the work for that tick runs on the handler's thread and not on the
 * Timer's background thread.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 倒计时定时器
 */
class CountdownTask extends TimerTask {

	final ForgotPasswordActivity activity;

	CountdownTask(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// obtainMessage takes a pooled Message that is already targeted at this handler, so no new
		// Message is allocated on every tick.
		Message message = activity.handler.obtainMessage();
		message.what = 21;
		activity.handler.sendMessage(message);
	}
}
