package com.quavalia.digangchedriver.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the page inside this screen's web view, so Back can step through them.
 */
class QuestionDetailWebViewClient extends WebViewClient {

	final QuestionDetailActivity activity;

	QuestionDetailWebViewClient(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
