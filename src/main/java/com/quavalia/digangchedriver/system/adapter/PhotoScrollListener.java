/*
 * Links the GridView's scroll state to the thumbnail loader. Fling and touch scrolling set the
 * scrolling flag and lock the loader. Idle clears the flag and, unless a finger is still down,
 * restricts loading to the visible cells and unlocks.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.widget.AbsListView;

class PhotoScrollListener implements AbsListView.OnScrollListener{

	final PhotoGridAdapter adapter;
	
	PhotoScrollListener(PhotoGridAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstItem, int visible, int total) {}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			adapter.scrolling = true;// 开始滚动调用
			adapter.imageLoader.lock();// 锁定图片载入队列
			break;

		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			adapter.scrolling = false;// 结束滚动状态
			// If a finger is still down, PhotoTouchListener's ACTION_UP does this step instead, so
			// loading resumes only after both gestures have ended.
			if (!adapter.touching)// 滚动结束后调用，并且加载可视项目后锁定非可视项目加载
				adapter.setLoadImagePosition();// 设置进入界面时进行的图片载入
			break;

		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.scrolling = true;
			adapter.imageLoader.lock();
			break;
		}
	}

}
