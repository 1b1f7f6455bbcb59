/*
 * HTTP callback for bindPort: it hands each reply to the activity's handler as message 21, and
 * NewsSettingHandler updates the views from there.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class NewsSettingResponseCallback implements HttpCallback{

	final NewsSettingActivity activity;
	
	NewsSettingResponseCallback(NewsSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 response) {
		HandlerUtils.sendMessage(activity.handler, 21, response);
	}
}
