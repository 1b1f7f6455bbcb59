/*
 * Binds each OrderInfo of the grab-order list to its row layout. convert first looks up the row's
 * views into adapter fields, then fills them from the item, then attaches a GrabItemClickListener.
 * The view fields are shared scratch state that holds only the row bound most recently, so these
 * three steps must run in that order within one convert call. The state passed to the constructor
 * is read here to hide the driver status and by the click listener to add an extra for the detail
 * screen.
 */
package com.quavalia.digangchedriver.grab.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 抢单Adapter<br/>
 * 
 */
public class GrabOrderAdapter extends BaseViewHolderAdapter<OrderInfo> {

	private List<OrderInfo> orders;
	private TextView tvUseTime;
	private TextView tvCarType; // 车型
	private TextView tvDriverStatus;// 司机出发状态
	private TextView tvStartAddress; // 始发地址
	private TextView tvEndAddress; // 目的地地址
	private TextView tvUrgentTag; // 紧急单
	private TextView tvDistance; // 距离
	private TextView tvPrice; // 价格
	private TextView tvFlightNo;//航班号
	private View convertView; 
	private RelativeLayout layoutRead;
	/**
	 * Package-visible so GrabItemClickListener can read it; the value 5 hides the driver status
	 * here and adds an extra to the detail intent.
	 */
	int state = 0;// 标记当前订单的状态
	private int position = 0;
	private LinearLayout layoutCarType;
	private View dividerView;
	

	/**
	 * GrabOrderAdapter
	 * 
	 * @param context 上下文
	 * @param datas 订单列表
	 * @param layoutRes 条目布局
	 * @param state 订单状态
	 */
	public GrabOrderAdapter(Context context, List<OrderInfo> datas,
			int layoutRes, int state) {
		super(context, datas, layoutRes);
		this.orders = datas;
		this.state = state;
	}

	@Override
	public void convert(final ViewHolder holder, final OrderInfo item) {
		bindViews(holder,item);
		fillData(holder,item);
		bindClickListener(holder,item);
	}

	private void bindClickListener(final ViewHolder holder, OrderInfo item) {
		convertView.setOnClickListener(new GrabItemClickListener(this,holder));
	}

	private void fillData(ViewHolder holder, OrderInfo item) {
		// 时间格式化
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		// use_time holds seconds as a decimal string and is scaled to milliseconds for Date, so
		// 1500000000 becomes 1500000000000; an empty or non-numeric string makes Long.valueOf
		// throw NumberFormatException.
		long l = Long.valueOf(item.getUse_time());
		Date date = new Date(l * 1000);
		String dateStr = sdf.format(date);
		tvUseTime.setText(dateStr);

		// Car type text, its container and the divider are shown or hidden together, so an empty
		// car type removes the whole block.
		if (!TextUtils.isEmpty(item.getCar_type())) {
			tvCarType.setText(item.getCar_type());
			tvCarType.setVisibility(View.VISIBLE);
			layoutCarType.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
		} else {
			tvCarType.setVisibility(View.GONE);
			layoutCarType.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}

		if (state == 5) {
			tvDriverStatus.setVisibility(View.INVISIBLE);
		} else {
			tvDriverStatus.setVisibility(View.VISIBLE);
//			0:未出发； 1：已到达出发地；2：已接到乘客;3:行程已结束
			if (!TextUtils.isEmpty(item.getDirver_status())) {
				// Parsed with Integer.valueOf, so a non-numeric status throws; values outside 0 to
				// 3 set no text and leave whatever the reused view already held.
				int status = Integer.valueOf(item.getDirver_status());
				if (status == 0) { // 司机未出发
					tvDriverStatus.setText("未出发");
				} else if (status == 1) {  // 司机已到达出发地
					tvDriverStatus.setText("已到达出发地");
				} else if (status == 2) {  // 司机已接到乘客
					tvDriverStatus.setText("已接到乘客");
				} else if (status == 3) {  // 司机已完成该运单
					tvDriverStatus.setText("行程已结束");
				}
			}
		}
		// 紧急
		if (TextUtils.equals(item.getIs_urgent(), "1")) {
			tvUrgentTag.setVisibility(View.VISIBLE);
		} else {
			tvUrgentTag.setVisibility(View.GONE);
		}
		// Read state comes from data at the holder's position rather than from item; only an exact
		// "0" clears the selection, while null or any other value selects the row layout.
		if (TextUtils.equals(
				data.get(holder.getPosition()).getReadState(), "0")) {
			layoutRead.setSelected(false);
		} else {
			layoutRead.setSelected(true);
		}
		// 金额
		if (!TextUtils.isEmpty(item.getPrice())) {
			tvPrice.setText("金额￥" + item.getPrice());
			SpannableStringBuilder style = new SpannableStringBuilder(
					tvPrice.getText());
			// The red span starts at index 2, so the two-character prefix keeps its colour and the
			// currency sign plus amount turn red: price 35 gives text of length 5 and a span over
			// indices 2 to 5.
			style.setSpan(new ForegroundColorSpan(
					android.graphics.Color.RED), 2,
					tvPrice.getText().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvPrice.setText(style);
		}
		tvDistance.setText("距离 " + item.getDistrance() + "km");// 距离
		tvEndAddress.setText(item.getEnd_address());// 目的地地址
		tvStartAddress.setText(item.getStart_address());// 始发地址
		
		//显示航班号
		if(!TextUtils.isEmpty(data.get(holder.getPosition()).getFltno())){
			tvFlightNo.setText("航班号："+data.get(holder.getPosition()).getFltno());
			tvFlightNo.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the row height the same with or without a flight
			// number.
			tvFlightNo.setVisibility(View.INVISIBLE);
		}
	}

	private void bindViews(final ViewHolder holder, OrderInfo item) {
		convertView = holder.getConvertView();
		tvUseTime = holder.getView(R.id.item_grab_txt_time);
		tvCarType = holder.getView(R.id.item_grab_txt_carType);
		tvDriverStatus = holder.getView(R.id.item_grab_txt_orderForm_state);
		tvStartAddress = holder.getView(R.id.item_grab_txt_startingAddress);
		tvEndAddress = holder.getView(R.id.item_grab_txt_endAddress);
		tvDistance = holder.getView(R.id.txt_journey);
		tvPrice = holder.getView(R.id.txt_sum);
		tvUrgentTag = holder.getView(R.id.item_grab_txt_urgent);
		// 未读状态
		layoutRead = holder
				.getView(R.id.item_rLayout);
		tvFlightNo = holder.getView(R.id.item_grab_txt_fltno);
		layoutCarType = holder.getView(R.id.carTypeLayout);
		dividerView = holder.getView(R.id.v_divider);
	}
}
