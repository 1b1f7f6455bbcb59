/*
 * Answers download requests from the question detail web view by logging only the content length.
 * No download is started and the URL is not used.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.webkit.DownloadListener;

import com.quavalia.digangchedriver.system.util.LogUtil;

class QuestionDetailDownloadListener implements DownloadListener {

	final QuestionDetailActivity activity;
	
	QuestionDetailDownloadListener(QuestionDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		LogUtil.logDebugMessage("QuestionDetailActivity   web_view=========================>"
				+ contentLength);
	}

}
