/*
 * Checkbox click handler for one photo cell that keeps the selection within the adapter's
 * maxCount. An accepted click flips the photo's check flag, keeps selectedMap in step, and reports
 * the position through clickCallback.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.view.View;
import android.widget.Toast;

class PhotoCheckListener implements View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	
	final PhotoViewHolder holder;
	
	final int position;
	
	final boolean checked;
	
	PhotoCheckListener(PhotoGridAdapter baseAdapter,int position,PhotoViewHolder holder,boolean checked){
		
		this.adapter = baseAdapter;
		this.position = position;
		this.holder = holder;
		this.checked = checked;
	}

	@Override
	public void onClick(View view) {
		
		// Blocks only new selections when the map is full; unchecking an already selected position
		// is always allowed. Example: maxCount 3 with 3 selected, so a fourth photo is refused.
		if ((adapter.selectedMap.size() >= adapter.maxCount)
				&& (!adapter.selectedMap.containsKey(position))) {
			
			// The CheckBox has already toggled itself before this listener runs, so it is reset to
			// the state captured at bind time.
			holder.checkBox.setChecked(checked);
			Toast.makeText(adapter.context,String.format(
							"您目前最多可选择的图片数量为%1$s张", adapter.maxCount),
					Toast.LENGTH_SHORT).show();
			
		} else {
			
			// The model flag, rather than the box's current state, decides the direction, so the
			// flag, the map and the box stay consistent.
			boolean wasChecked = adapter.photos.get(position).isCheck();
			adapter.photos.get(position).setCheck(!wasChecked);

			if (wasChecked) {
				
				adapter.selectedMap.remove(position);
				
			} else {
				
				// Keyed by position, so a repeated add for the same position leaves the map's size
				// unchanged.
				adapter.selectedMap.put(position, position);
			}
			
			holder.checkBox.setChecked(!wasChecked);
			adapter.clickCallback.onClick(position);
		}
	}

}
