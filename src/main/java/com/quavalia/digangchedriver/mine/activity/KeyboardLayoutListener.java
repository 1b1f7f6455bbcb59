/*
 * On every layout pass, judges from the visible window area whether the soft keyboard is open. It
 * then sizes a spacer view to the keyboard height and shows or hides that spacer, scrolling the
 * chat list to its end when the spacer is shown.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

	final OnlineCustomerServiceActivity activity;
	final View view;
	
	KeyboardLayoutListener(OnlineCustomerServiceActivity activity, View view){
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onGlobalLayout() {
		
		Rect r = new Rect();
		// 获取窗口可视区域
		activity.rootLayout.getWindowVisibleDisplayFrame(r);
		int screenHeight = activity.rootLayout.getRootView().getHeight();
		activity.keyboardHeight = screenHeight / 3;
		// 屏幕高度减去可视区域高度，就是键盘高度
		int heightDifference = (screenHeight - (r.bottom - r.top));
		activity.statusBarHeight = OnlineCustomerServiceActivity.getStatusBarHeight(activity);
		// For example, a 1920 px root with a visible frame from 60 to 1100 gives a difference of
		// 880, which is above the 640 threshold. With a 60 px status bar, the spacer becomes 820
		// px tall.
		if (activity.keyboardHeight < heightDifference && heightDifference > activity.statusBarHeight) {// 说明键盘已经弹出，
			// 得加去掉通知栏状体栏的高度，否则键盘的高度不准
			activity.keyboardHeight = heightDifference - activity.statusBarHeight;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, activity.keyboardHeight);

			activity.keyboardSpacer.setLayoutParams(params);
		}
		double visibleRatio = (double) (r.bottom - r.top) / (double) view.getHeight();
		// 可视区域变小，说明键盘弹出，否则键盘收回
		if (visibleRatio < 0.8) {// 说明键盘弹出
			activity.keyboardHeight = activity.keyboardHeight - 25;
			activity.keyboardSpacer.setVisibility(View.VISIBLE);
			activity.listView.getRefreshableView().setSelection(activity.messages.size() - 1);
		} else {
			activity.keyboardSpacer.setVisibility(View.GONE);
		}
	}

}
