/*
 * Caches one photo cell's thumbnail, checkbox and container views; stored as the cell view's tag.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

class PhotoViewHolder {
	ImageView icon;
	CheckBox checkBox;
	View container;
	final PhotoGridAdapter adapter;
	
	PhotoViewHolder(PhotoGridAdapter adapter){
		this.adapter = adapter;
	}
	

}
