package com.quavalia.digangchedriver.system.view.pullview;

/**
 * 下拉刷新、上拉加载更多的回调
 */
public interface OnPullRefreshListener {
    void onPullToDownRefresh();

    void onPullToUpRefresh();
}
