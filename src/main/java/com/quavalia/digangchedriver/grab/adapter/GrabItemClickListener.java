/*
 * Click handler for one grab-order row that opens OrderFormDetailActivity with that row's
 * OrderInfo, adding an extra int when the adapter's state is 5.
 */
package com.quavalia.digangchedriver.grab.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.activity.OrderFormDetailActivity;
import com.quavalia.digangchedriver.system.base.ViewHolder;

class GrabItemClickListener implements View.OnClickListener {

final GrabOrderAdapter adapter;
final ViewHolder holder;

GrabItemClickListener(GrabOrderAdapter adapter,ViewHolder holder) {
	this.adapter = adapter;
	this.holder = holder;
}

@Override
public void onClick(View v) {
	Intent intent = new Intent(adapter.context, OrderFormDetailActivity.class);
	Bundle bundle = new Bundle();
	
	if(adapter.state ==5){
		bundle.putInt("intent_new_state_key", 9);
	}
	// Position is read at click time, so a reused row sends the item it currently shows.
	bundle.putSerializable(adapter.context.getString(R.string.json_key_order_info),
			adapter.data.get(holder.getPosition()));
	intent.putExtras(bundle);
	adapter.context.startActivity(intent);
}
}
