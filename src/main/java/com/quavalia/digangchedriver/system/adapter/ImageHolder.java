/*
 * Caches an ImageAdapter row's ImageView in the row's tag for reuse.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.widget.ImageView;

class ImageHolder {
	public ImageView image;
}
