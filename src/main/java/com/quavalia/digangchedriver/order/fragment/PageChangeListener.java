/*
 * Turns pager page selection into tagged EventBus posts so that the page just shown reloads its
 * list. Position 0 posts to "unFinishedFragment", position 1 posts to "wholeFragment", and any
 * other position posts nothing.
 */
package com.quavalia.digangchedriver.order.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final OrderTabsFragment fragment;

	PageChangeListener(OrderTabsFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			// 刷新未完成
			fragment.eventBus.post(position, "unFinishedFragment");
		} else if (position == 1) {
			// 刷新全部
			fragment.eventBus.post(position, "wholeFragment");
		}
	}
}
