/*
 * Used by ChatMessageHandler for the re-login it starts on message 41. Both outcomes are only
 * logged, so a failed re-login starts no further retry.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.util.LogUtil;

class ChatLoginCallback implements EMCallBack {
	
	final ChatMessageHandler handler;
	
	ChatLoginCallback(ChatMessageHandler handler){
		this.handler = handler;
	}

	@Override
	public void onError(int code, String error) {
		LogUtil.logErrorMessage("OnlineCustomerServiceActivity==================>onError"
				+ error);
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		LogUtil.logErrorMessage("OnlineCustomerServiceActivity==================>onSuccess");
	}

}
