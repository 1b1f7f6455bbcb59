package com.quavalia.digangchedriver.mine.activity;

/**
 * Keeps the links of the page inside this screen's web view, so Back can step through them.
 */
class QuestionDetailWebViewClient extends FrequentlyQuestionsWebViewClient {

	QuestionDetailWebViewClient(QuestionDetailActivity activity) {
		super(activity);
	}
}
