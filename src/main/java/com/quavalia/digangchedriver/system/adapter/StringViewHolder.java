/*
 * Caches a StringListAdapter row's title and two icon views; stored as the row view's tag.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StringViewHolder {

	TextView title;
	ImageView selectedIcon;
	ImageView checkIcon;
	final StringListAdapter adapter;
	
	StringViewHolder(StringListAdapter adapter){
		
		this.adapter = adapter;
	}

}
