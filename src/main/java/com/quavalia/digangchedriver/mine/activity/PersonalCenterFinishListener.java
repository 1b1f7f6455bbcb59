/*
 * Closes PersonalCenterActivity when the view this listener is attached to is clicked.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class PersonalCenterFinishListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterFinishListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
