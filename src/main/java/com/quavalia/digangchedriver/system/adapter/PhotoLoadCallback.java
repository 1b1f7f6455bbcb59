/*
 * Receives a bitmap from ThumbnailLoader for one grid cell, sets it on the holder's icon when it
 * is non-null, and then always calls notifyDataSetChanged on the adapter.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.graphics.Bitmap;

import com.quavalia.digangchedriver.system.util.ImageLoadCallback;

class PhotoLoadCallback implements ImageLoadCallback {
	
	final PhotoGridAdapter adapter;
	
	final PhotoViewHolder holder;
	
	PhotoLoadCallback(PhotoGridAdapter adapter,PhotoViewHolder holder){
		
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void imageLoaded(int index, Bitmap bitmap, int tag) {
		if (bitmap != null)
			holder.icon.setImageBitmap(bitmap);
		adapter.notifyDataSetChanged();
	}

}
