/*
 * Back-image handler for NewsSettingActivity that returns the settings to the caller and closes
 * the screen.
 */
package com.quavalia.digangchedriver.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavalia.digangchedriver.R;

class NewsSettingDoneListener implements View.OnClickListener{

	final NewsSettingActivity activity;
	
	NewsSettingDoneListener(NewsSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra(activity.getString(R.string.intent_push_staus_key),activity.pushEnabled);
		intent.putExtra(activity.getString(R.string.intent_tag_key), activity.userTag);
		// The result is set before finish so the caller's onActivityResult receives RESULT_OK with
		// the push flag and userTag.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
