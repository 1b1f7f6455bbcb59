/*
 * Service whose onCreate builds a ServiceHandler and a SpeechListener, each given this service,
 * and keeps both in private fields.
 */
package com.quavalia.digangchedriver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 后台服务：持有消息处理 Handler 和语音合成监听
 */
public class MyService extends Service {

	private Handler handler;

	private SpeechListener speechListener;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ServiceHandler(this);
		speechListener = new SpeechListener(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so this service can only be started, not bound.
		return null;
	}
}
