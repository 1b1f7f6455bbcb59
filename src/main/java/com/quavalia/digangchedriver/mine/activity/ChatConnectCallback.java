/*
 * Handles the outcome of a chat-service call for OnlineCustomerServiceActivity. Success and
 * failure are both logged, and a failure also asks the activity's handler to log in again.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Message;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.util.LogUtil;

class ChatConnectCallback implements EMCallBack {

	final OnlineCustomerServiceActivity activity;
	
	ChatConnectCallback(OnlineCustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(int code, String error) {
		LogUtil.logErrorMessage("OnlineCustomerServiceActivity==================>onError"
				+ error);
		Message chatMessage = activity.handler.obtainMessage();
		// 41 is the code that ChatMessageHandler answers by logging in again with the stored
		// username and password.
		chatMessage.what = 41;
		activity.handler.sendMessage(chatMessage);
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		LogUtil.logErrorMessage("OnlineCustomerServiceActivity==================>onSuccess");
	}

}
