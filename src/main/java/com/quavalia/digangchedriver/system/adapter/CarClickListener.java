/*
 * Click handler for CarAdapter rows that keeps at most one Car flagged as selected. It clears the
 * previous row's flag, sets the clicked row's flag, records the new position and bean on the
 * adapter, and asks the adapter to rebind.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.view.View;

import com.quavalia.digangchedriver.system.base.ViewHolder;

class CarClickListener implements View.OnClickListener {
	
final CarAdapter adapter;

final ViewHolder holder;

CarClickListener(CarAdapter adapter,ViewHolder holder) {
		
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

@Override
public void onClick(View view) {

	// Example: selectedPosition 2 and a click on row 4 clear row 2's flag, set row 4's, and store
	// 4. The first click skips the clear step.
	if (adapter.selectedPosition != Integer.MAX_VALUE) {
		
		adapter.data.get(adapter.selectedPosition).setIsSelected(false);
		adapter.data.get(holder.getPosition()).setIsSelected(true);
		adapter.selectedPosition = holder.getPosition();
	} else {
		
		adapter.data.get(holder.getPosition()).setIsSelected(true);
		adapter.selectedPosition = holder.getPosition();
	}
	// Rebinding makes convert redraw the check icons from the updated flags.
	adapter.notifyDataSetChanged();
	adapter.selectedBean = adapter.data.get(holder.getPosition());
}	
}
