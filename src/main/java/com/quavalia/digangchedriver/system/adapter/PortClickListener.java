/*
 * Click handler for PortAdapter rows that flips the clicked Port's selected flag. It shows or
 * hides that row's check icon directly, without a rebind. Other rows are not touched, so any
 * number of ports can be selected.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.ViewHolder;

class PortClickListener implements View.OnClickListener {

	final PortAdapter adapter;

	final ViewHolder holder;

	PortClickListener(PortAdapter adapter, ViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {

		// The model flag, not the icon, decides the direction of the toggle.
		if (this.adapter.data.get(this.holder.getPosition())
				.isSelected()) {

			// Updating the icon here avoids notifyDataSetChanged; convert redraws the same state
			// from the flag on the next bind.
			this.holder.getView(R.id.item_content_list_img_selected).setVisibility(
					View.INVISIBLE);
			this.adapter.data.get(this.holder.getPosition())
					.setIsSelected(false);
		} else {
			this.holder.getView(R.id.item_content_list_img_selected).setVisibility(
					View.VISIBLE);
			this.adapter.data.get(this.holder.getPosition())
					.setIsSelected(true);
		}
	}
}
