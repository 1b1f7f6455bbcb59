/*
 * Packs each HTTP answer for the whole-order list into a pooled message with what 41. It sends
 * this to the fragment's handler so that WholeOrderHandler applies it on the handler's thread.
 */
package com.quavalia.digangchedriver.order.fragment;

import android.os.Message;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

class WholeCallback implements HttpCallback {

	final WholeOrderFragment fragment;

	WholeCallback(WholeOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void before() {
	}

	@Override
	public void response(HttpResponse2 response) {
		Message msg = fragment.handler.obtainMessage();
		msg.what = 41;
		msg.obj = response;
		fragment.handler.sendMessage(msg);
	}
}
