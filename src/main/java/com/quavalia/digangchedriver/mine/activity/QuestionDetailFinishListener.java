/*
 * Closes QuestionDetailActivity when the view this listener is attached to is clicked.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class QuestionDetailFinishListener implements View.OnClickListener {

	final QuestionDetailActivity activity;

	QuestionDetailFinishListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
