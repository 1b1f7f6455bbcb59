package com.quavalia.digangchedriver.mine.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the phone's image picker; the chosen image comes back to onActivityResult under request 34.
 */
class PersonalCenterHeadClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterHeadClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 34);
	}
}
