/*
 * Receives the reply to the news fragment's message request. A successful, non-empty body is
 * parsed as JSON into a NewsResult stored on the fragment, which then redraws its summaries. A
 * failed reply shows the server's info text as a toast.
 */
package com.quavalia.digangchedriver.news.fragment;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.news.model.NewsResult;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class MessageResponseCallback implements HttpCallback {

    final NewsFragment newsFragment;

    MessageResponseCallback(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void before() {

    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {
            // An empty body leaves the fragment's earlier data and views as they were.
            String result = (String) response.getData();
            if (!StringUtils.isEmpty(result)) {
                newsFragment.newsData = JSON.parseObject(result, NewsResult.class);
                newsFragment.refreshMessageViews();

            }
        } else {
            ToastUtil.show(newsFragment.getActivity(), response.getInfo());
        }
    }

}
