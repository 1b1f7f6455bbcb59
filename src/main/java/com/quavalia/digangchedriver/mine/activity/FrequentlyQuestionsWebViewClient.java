package com.quavalia.digangchedriver.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavalia.digangchedriver.system.base.BaseActivity;

/**
 * Keeps the links of the page inside this screen's web view, so Back can step through them.
 */
class FrequentlyQuestionsWebViewClient extends WebViewClient {

	final BaseActivity activity;

	FrequentlyQuestionsWebViewClient(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
