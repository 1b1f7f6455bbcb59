/*
 * Back-image click handler for NewsDisplayActivity; a click finishes the held activity.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

class NewsDisplayBackListener implements View.OnClickListener{

	final NewsDisplayActivity activity;
	
	NewsDisplayBackListener(NewsDisplayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
