/*
 * HTTP callback that loadMessages in AvailableOrderActivity hands to HttpHelper for the message
 * request; it keeps the activity it was created for in a final field.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

class AvailableOrderResponseCallback implements HttpCallback{

	final AvailableOrderActivity activity;
	
	AvailableOrderResponseCallback(AvailableOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 response) {
		
	}

}
