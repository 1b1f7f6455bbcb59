/*
 * Fills each order-list row with its ride time, car type, status and start and end addresses, and
 * makes the row open that order's details. For each item, convert runs bindViews, bindData and
 * bindClickListener in that order. bindViews caches the row's views in instance fields, and the
 * two later steps read those fields.
 */
package com.quavalia.digangchedriver.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseViewHolderAdapter<OrderInfo> {

    /**
     * This field is static, so every new adapter overwrites it and the last one constructed sets
     * the mode for all instances.
     */
    private static int sDisplayMode = 0;

    private int selectedIndex = 0;

    /**
     * These fields hold the views of the row bound most recently. They are only valid within a
     * single convert call, after bindViews has run.
     */
    private View convertView;

    private TextView timeText;

    private TextView carTypeText;

    private TextView statusText;

    private TextView startAddressText;

    private TextView endAddressText;

    private List<OrderInfo> orders;

    public OrderListAdapter(Context context, List<OrderInfo> data, int resource, int displayMode) {
        super(context, data, resource);
        orders = data;
        sDisplayMode = displayMode;
    }

    private void bindViews(ViewHolder holder, OrderInfo order) {
        // item布局
        convertView = holder.getConvertView();
        // 乘车时间
        timeText = holder.getView(R.id.item_unfinish_txt_time);
        // 车辆类型
        carTypeText = holder.getView(R.id.item_unfinish_txt_carType);
        // 订单状态
        statusText = holder.getView(R.id.item_unfinish_txt_orderForm_state);
        // 起始位置
        startAddressText = holder.getView(R.id.item_unfinish_txt_startingAddress);
        // 到达位置
        endAddressText = holder.getView(R.id.item_unfinish_txt_endAddress);
    }

    private void bindData(ViewHolder holder, OrderInfo order) {
        // 设置乘车时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // use_time holds seconds since the epoch, while Date needs milliseconds. For example,
        // "1500000000" becomes 1500000000000 ms. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        long time = Long.valueOf(order.getUse_time());
        Date date = new Date(time * 1000);
        timeText.setText(simpleDateFormat.format(date));
        // 设置车辆类型
        carTypeText.setText(order.getCar_type());
        // 设置订单状态
        if (order.getOrder_status() == 0) {
            statusText.setText(context.getString(R.string.activity_ride_search));
        } else if (order.getOrder_status() == 1) {
            statusText.setText("到达上车点");
        } else if (order.getOrder_status() == 2) {
            statusText.setText("已接到乘客");
        } else if (order.getOrder_status() == 3) {
            statusText.setText("行程已结束");
        }
        // 设置到达位置
        endAddressText.setText(order.getEnd_address());
        // 设置起始位置
        startAddressText.setText(order.getStart_address());
    }

    private void bindClickListener(ViewHolder holder, final OrderInfo order) {
        // The holder is passed instead of the order, so the listener looks up the row's order at
        // click time.
        convertView.setOnClickListener(new OrderItemClickListener(this, holder));
    }

    @Override
    public void convert(ViewHolder holder, OrderInfo item) {
        // The order matters: bindData and bindClickListener use the view fields that bindViews
        // fills.
        bindViews(holder, item);
        bindData(holder, item);
        bindClickListener(holder, item);
    }

}
