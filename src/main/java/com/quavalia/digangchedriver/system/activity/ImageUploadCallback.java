/*
 * Relays the head image upload response to uiHandler as message 23. before() does nothing.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class ImageUploadCallback implements HttpCallback {

	final RegisterDriverActivity activity;

	ImageUploadCallback(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {

	}

	@Override
	public void response(HttpResponse2 result) {
		// Views are not touched here; the refresh is left to the handler's case 23, which reads
		// the object as an HttpResponse2.
		HandlerUtils.sendMessage(activity.uiHandler, 23, result);
	}
}
