/*
 * Hands each HTTP answer for the unfinished-order list to the fragment's handler as message 51.
 * UnfinishedHandler then applies it on the handler's thread rather than on the callback's thread.
 */
package com.quavalia.digangchedriver.order.fragment;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class UnfinishedCallback implements HttpCallback {

	final UnfinishedOrderFragment fragment;

	UnfinishedCallback(UnfinishedOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void before() {
	}

	@Override
	public void response(HttpResponse2 response) {
		HandlerUtils.sendMessage(fragment.handler, 51, response);
	}
}
