/*
 * Click handler for the back image of AvailableOrderActivity; any click finishes the activity it
 * was built with.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

class AvailableOrderBackListener implements View.OnClickListener{

	final AvailableOrderActivity activity;
	
	AvailableOrderBackListener(AvailableOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
