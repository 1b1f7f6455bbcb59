/*
 * Touch handler on the photo grid. Down and move set touching and lock the loader. Up clears
 * touching and, if no scroll is still running, reloads the visible range.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {
	
	final PhotoGridAdapter adapter;
	
	PhotoTouchListener(PhotoGridAdapter adapter){
		
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent mEvent) {
		
		switch (mEvent.getAction()) {
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN:
			adapter.touching = true;
			adapter.imageLoader.lock();
			break;

		case MotionEvent.ACTION_UP:
			adapter.touching = false;
			if (!adapter.scrolling)
				adapter.setLoadImagePosition();
			break;

		default:
			break;
		}
		
		// Returning false leaves the event for the GridView, so scrolling and clicks still work.
		return false;
	}

}
