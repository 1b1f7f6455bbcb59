/*
 * On each timer tick, sends message 21 to the activity's handler so that CountdownHandler updates
 * the button on the handler's thread.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	
	final SettingWithdrawPasswordActivity activity;
	
	CountdownTask(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = activity.handler.obtainMessage();
		message.what = 21;
		activity.handler.sendMessage(message);
	}

}
