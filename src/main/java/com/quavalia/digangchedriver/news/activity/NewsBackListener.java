/*
 * Back-image click handler for NewsActivity that finishes the activity it holds.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

class NewsBackListener implements View.OnClickListener{

	final NewsActivity activity;
	
	NewsBackListener(NewsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
