/*
 * Opens the order detail screen for a tapped row of OrderListAdapter. It uses the adapter's
 * context and data list, and the row's ViewHolder, to find which order to pass.
 */
package com.quavalia.digangchedriver.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.activity.OrderFormDetailActivity;
import com.quavalia.digangchedriver.system.base.ViewHolder;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final ViewHolder holder;

    OrderItemClickListener(OrderListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 进入详情界面
        Intent i = new Intent(adapter.context, OrderFormDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position is read when the row is tapped, not when it was bound. The OrderInfo is
        // stored as a Serializable under the key taken from the string resource, so the detail
        // screen must read it back with that same key.
        bundle.putSerializable(adapter.context.getString(R.string.json_key_order_info), adapter.data.get(holder.getPosition()));
        i.putExtras(bundle);
        adapter.context.startActivity(i);
    }
}
