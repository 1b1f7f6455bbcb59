/*
 * Shows one order's detail screen and steps the driver through the trip. initData takes the order
 * type and the source object from the intent extras, requests the detail from the server and
 * queues a local read-state task. The server reply goes to OrderDetailResponseCallback and setData
 * fills the views. The field state holds the current step: type 9 runs accept, depart or arrive,
 * pick up, then end trip, while other types start at depart or arrive. Taps pass a registration
 * gate into handleActionClick, which opens a confirm dialog for the step. advanceState moves state
 * forward, redraws through refreshStatusText and announces the change.
 */
package com.quavalia.digangchedriver.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderDetail;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.db.TaskExecutor;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.speech.SpeechUtil;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderFormDetailActivity extends BaseActivity {
	private TitleView titleView;
	private ImageView backImage;
	private TextView rightText;

	private TextView tipText;
	private TextView orderNumberText;
	private TextView carTypeText, timeText;
	private TextView startAddressText, endAddressText, portText;
	private TextView flightNoText;
	private TextView passengerText, countText, noteText;
	private LinearLayout chargesLayout, carTypeLayout, flightLayout;
	private View emptyView;
	private TextView priceText, distanceText;
	TextView statusText, actionButton;
	/**
	 * Holds only the latest updateOrderStatus request, so onDestroy can cancel it.
	 */
	private Call httpCall;
	/**
	 * Step index whose meaning depends on orderType, as handleActionClick shows. For types other
	 * than 2 and 9 it starts from the list item's dirver_status.
	 */
	int state = 0;
	OrderInfo orderInfo;
	OrderDetail orderDetail;
	EventBus eventBus;

	/**
	 * Pickup time in milliseconds. refreshStatusText sets it from a value in seconds, and
	 * handleActionClick compares it with the current time.
	 */
	private long useTime;
	/**
	 * Whole hours until pickup, truncated by integer division.
	 */
	private int hoursLeft;
	/**
	 * Set by GrabDepartNowListener once the driver confirms leaving early. It switches the status
	 * text to the address and makes the next click ask about arrival.
	 */
	boolean departingNow = false;
	private double extraFee = 0;
	private int extraCount = 0;
	DataBaseUtil dataBase;
	/**
	 * Read from the extras. Type 2 uses newOrder, type 9 uses orderInfo from the accept step
	 * onward, and other types use orderInfo with a status taken from it.
	 */
	int orderType;
	com.quavalia.digangchedriver.news.model.OrderDetail newOrder;

	Handler handler = new OrderDetailQueryHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail;
	}


	@Override
	protected void initView() {
		titleView = (TitleView) findViewById(R.id.order_detail_title_view);
		backImage = titleView.getImg_back();
		rightText = titleView.getTxt_right();
		statusText = (TextView) findViewById(R.id.order_detail_txt_getOrder);
		tipText = (TextView) findViewById(R.id.order_detail_txt_orderState);
		orderNumberText = (TextView) findViewById(R.id.order_detail_txt_orderNum);
		carTypeText = (TextView) findViewById(R.id.order_detail_txt_orderType);
		timeText = (TextView) findViewById(R.id.order_detail_txt_saveTime);
		startAddressText = (TextView) findViewById(R.id.order_detail_txt_startAddress);
		endAddressText = (TextView) findViewById(R.id.order_detail_txt_endAddress);
		portText = (TextView) findViewById(R.id.order_detail_txt_passGate);
		passengerText = (TextView) findViewById(R.id.order_detail_txt_contact);
		countText = (TextView) findViewById(R.id.order_detail_txt_passengerCount);
		noteText = (TextView) findViewById(R.id.order_detail_txt_remark);
		chargesLayout = (LinearLayout) findViewById(R.id.port_ll);
		carTypeLayout = (LinearLayout) findViewById(R.id.car_type_layout);
		flightLayout = (LinearLayout) findViewById(R.id.flight_no_layout);
		emptyView = findViewById(R.id.empty_view);
		priceText = (TextView) findViewById(R.id.order_detail_txt_sum);
		distanceText = (TextView) findViewById(R.id.order_detail_txt_distance);
		actionButton = (TextView) findViewById(R.id.txt_grab_order);
		flightNoText = (TextView) findViewById(R.id.order_detail_txt_fltno);
	}

	@Override
	protected void initData() {
		// Registered here and unregistered in onDestroy, so the bus keeps no reference after the
		// screen closes.
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		titleView.setTitle(getString(R.string.order_title));
		rightText.setText("联系客服");
		rightText.setVisibility(View.VISIBLE);
		dataBase = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// With no such extra the type is 0 and falls into the default branch.
				orderType = bundle.getInt("intent_new_state_key", 0);
				switch (orderType) {
					case 2: // 新订单
						newOrder = (com.quavalia.digangchedriver.news.model.OrderDetail) bundle.getSerializable("intent_new_order_key");
						loadOrderDetail(); // 根据订单号,请求订单详情
						break;
					// For type 9, state stays 0, so the first action is the accept step.
					case 9:
						orderInfo = (OrderInfo) bundle.getSerializable(getString(R.string.json_key_order_info));
						if (orderInfo != null) {
							loadOrderDetail();
						}
						break;
					default:
						orderInfo = (OrderInfo) bundle.getSerializable(getString(R.string.json_key_order_info));
						// Without a driver status the detail is not requested, and state remains
						// 0.
						if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getDirver_status())) {
							state = Integer.valueOf(orderInfo.getDirver_status());
							loadOrderDetail(); // 根据订单号,请求订单详情
						}
						break;
				}
			}
		}

		// These run even when no extras arrived. markOrderReadTask reads orderInfo for every type
		// except 2.
		markOrderReadTask();
		refreshStatusText();
	}

	@Override
	protected void initListener() {
		backImage.setOnClickListener(new OrderDetailCloseListener(this));
		passengerText.setOnClickListener(new CallPhoneClickListener(this));
		statusText.setOnClickListener(new GrabOrderClickListener(this));
		actionButton.setOnClickListener(new OrderActionClickListener(this));
		rightText.setOnClickListener(new CallServiceClickListener(this));
	}

	@Override
	protected View getContentView() {
		return findViewById(R.id.order_detail_content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Besides unregistering, it closes any open dialog and cancels a pending status update;
		// the detail request is not stored, so it is not cancelled here.
		eventBus.unregister(this);
		DialogUtils.dismissDialog();
		if (httpCall != null) {
			httpCall.cancel();
		}
	}

	/**
	 * Fills the detail views from a fetched OrderDetail. use_time arrives in seconds and is
	 * multiplied by 1000 before formatting, e.g. 1700000000 becomes 1700000000000 ms. Car type and
	 * flight number read the orderDetail field rather than the parameter, so that field must be
	 * set before this runs.
	 */
	public void setData(OrderDetail orderDetail) {
		orderNumberText.setText(orderDetail.getOrder_number());
		timeText.setText(StringUtils.formatTime(Long.valueOf(orderDetail.getUse_time()) * 1000, "yyyy年MM月dd日 HH:mm"));
		startAddressText.setText(orderDetail.getStart_address());
		endAddressText.setText(orderDetail.getEnd_address());
		portText.setText(orderDetail.getPort());
		// For type 9, the passenger text loses its compound drawables.
		if (orderType == 9) {
			Drawable call = getResources().getDrawable(R.drawable.order_call_icon);
			call.setBounds(0, 0, call.getMinimumWidth(), call.getMinimumHeight());
			passengerText.setCompoundDrawables(null, null, null, null);
		}
		passengerText.setText(orderDetail.getPassenger());
		// Price and distance come from orderInfo, not from the fetched detail, so type 2, which
		// has no orderInfo, leaves them empty.
		if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getPrice())) {
			priceText.setText("￥" + orderInfo.getPrice());
			SpannableStringBuilder style = new SpannableStringBuilder(priceText.getText());
			style.setSpan(new ForegroundColorSpan(Color.RED), 0, priceText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceText.setText(style);

		}
		if (orderInfo != null) {
			distanceText.setText(orderInfo.getDistrance() + "km");
		}
		// An empty note shows "无" instead of a blank line.
		countText.setText(orderDetail.getCount());
		if (TextUtils.isEmpty(orderDetail.getNote())) {
			noteText.setText("无");
		} else {
			noteText.setText(orderDetail.getNote());
		}
		// Car type and flight number rows are hidden when their value is empty, so stale text from
		// an earlier order never shows.
		if (!TextUtils.isEmpty(this.orderDetail.getCar_type())) {
			carTypeText.setText("订单类型  " + this.orderDetail.getCar_type());
			carTypeText.setVisibility(View.VISIBLE);
		} else {
			carTypeText.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(this.orderDetail.getFltno())) {
			flightNoText.setVisibility(View.VISIBLE);
			flightNoText.setText("航班号 " + this.orderDetail.getFltno());
		} else {
			flightNoText.setVisibility(View.GONE);
		}
	}


	/**
	 * 弹出动作提醒框
	 * 
	 * @param type
	 * @param msg
	 */
	void showActionDialog(int type, String msg) {
		// The type goes to RegisterTypeDialogListener. The gate listeners pass 1 to 3 for an
		// incomplete registration, 4 for a review in progress and 5 for a failed review.
		DialogUtils.showAdditionalChargesDialog(this, "温馨提示", msg, new DialogDismissListener(this), new RegisterTypeDialogListener(this, type));
	}

	/**
	 * 异步查询数据库
	 */
	void loadOrderTask(String ordernumber) {
		// Queues the database read on TaskExecutor, so the UI thread does not wait on it.
		TaskExecutor.addTask(new OrderInfoQueryTask(this, ordernumber));
	}

	/**
	 * 异步将订单状态写入数据库
	 */
	void saveOrderDetailTask(String ordernumber, String orderJson) {
		// Queues the write of the order JSON under its number on TaskExecutor.
		TaskExecutor.addTask(new OrderInfoInsertTask(this, ordernumber, orderJson));
	}

	/**
	 * 更新订单状态
	 */
	final void updateOrderStatus(String ordernumber, String ordertype, String orderStatus) {
		// Sends number, type, new status and the driver's username as POST form fields. The reply
		// is handled by GrabOrderResponseCallback, and the call is stored in httpCall. For
		// example, GrabArriveListener sends status "1".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("order_number", ordernumber);
		map.put("order_type", ordertype);
		map.put("order_status", orderStatus);
		map.put("username", BaseApplication.driverHelper.getUsername());
		httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=orderchange", map, new GrabOrderResponseCallback(this));
	}

	/**
	 * 设置动作按钮的显示
	 */
	private void setActionButtonVisible(boolean isVisible) {
		// Exactly one of the action button and the status text is visible after each call.
		if (isVisible) {
			actionButton.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 动作按钮点击后, 按当前状态弹出确认dialog
	 */
	final void handleActionClick() {
		// Each branch opens a confirm dialog only when orderInfo is loaded. Otherwise it asks for
		// the detail again, and the driver must tap once more.
		if (orderType == 9) {
			switch (state) {
				case 0:
					if (orderInfo != null) {
						DialogUtils.showOrderDialog(this, "提示", "确定接单？", new GrabAcceptListener(this));
					} else {
						loadOrderDetail();
					}
					break;
				case 1:
					long nowLong = System.currentTimeMillis();
					// The depart prompt appears only while pickup is still in the future and
					// departure has not been confirmed. useTime comes from the last
					// refreshStatusText, so that method must have run for this state.
					if (useTime - nowLong > 0 && !departingNow) {
						if (orderInfo != null) {
							// The prompt repeats the current status text, for example the
							// hours-left line, and adds the question of leaving now.
							DialogUtils.showOrderDialog(this, "提示", statusText.getText().toString() + ",现在出发？", new GrabDepartNowListener(this));
						} else {
							loadOrderDetail();
						}
					} else {
						if (orderInfo != null) {
							DialogUtils.showOrderDialog(this, "提示", "确定到达上车点？", new GrabArriveListener(this));
						} else {
							loadOrderDetail();
						}
					}
					break;
				case 2:
					if (orderInfo != null) {
						DialogUtils.showOrderDialog(this, "提示", "确定接到乘客？", new GrabPickUpListener(this));
					} else {
						loadOrderDetail();
					}
					break;
				case 3:
					if (orderInfo != null) {
						DialogUtils.showOrderDialog(this, "提示", "确定结束行程？", new GrabEndTripListener(this));
					} else {
						loadOrderDetail();
					}
					break;
				default:
					break;
			}
		} else {
			// For other types, step 0 is already depart or arrive, so every case sits one step
			// earlier than in type 9.
			switch (state) {
				case 0:
					long nowLong = System.currentTimeMillis();
					if (useTime - nowLong > 0 && !departingNow) {
						if (orderInfo != null) {
							DialogUtils.showOrderDialog(this, "提示", statusText.getText().toString() + ",现在出发？", new DepartNowListener(this));
						} else {
							loadOrderDetail();
						}
					} else {
						if (orderInfo != null) {
							DialogUtils.showOrderDialog(this, "提示", "确定到达上车点？", new ArriveListener(this));
						} else {
							loadOrderDetail();
						}
					}
					break;
				case 1:
					if (orderInfo != null) {
						DialogUtils.showOrderDialog(this, "提示", "确定接到乘客？", new PickUpListener(this));
					} else {
						loadOrderDetail();
					}
					break;
				case 2:
					if (orderInfo != null) {
						DialogUtils.showOrderDialog(this, "提示", "确定结束行程？", new EndTripListener(this));
					} else {
						loadOrderDetail();
					}
					break;
				default:
					break;

			}

		}

	}

	/**
	 * 按当前状态刷新状态文字和动作按钮的显示
	 */
	final void refreshStatusText() {
		// Redraws the status area from orderType and state. Steps that show a text hide the action
		// button, and only type 9 step 0 shows the button.
		if (orderType == 9) {
			switch (state) {
				case 0: // 显示动作按钮
					statusText.setText("");
					setActionButtonVisible(true);
					break;
				case 1: // 显示距离接乘客还剩几个小时
					// Reads orderInfo, so type 9 needs it loaded before reaching step 1.
					useTime = Long.valueOf(orderInfo.getUse_time()) * 1000l;
					long nowLong = System.currentTimeMillis();
					// For example, a gap of 12,600,000 ms gives 12,600 s, then 210 min, then 3
					// hours. A gap just under 3 hours truncates to 2 and shows the address text. A
					// pickup in the past gives a negative value.
					hoursLeft = (int) ((useTime - nowLong) / 1000l / 60l) / 60; // 计算时间差
					// Three or more hours ahead shows the countdown unless the driver already
					// chose to depart. Any other case shows the address text.
					if (hoursLeft >= 3 && !departingNow) { // 时间差不少于3小时
						statusText.setText("距离接乘客时间还有" + hoursLeft + "多个小时");
					} else { // 时间差小于3小时或已点击 现在出发...按钮
						statusText.setText(getString(R.string.address));
					}
					setActionButtonVisible(false);
					break;

				case 2: // 显示下一步动作文字 "接到乘客"
					statusText.setText("接到乘客");
					setActionButtonVisible(false);
					break;
				case 3:
					statusText.setText("结束行程");
					setActionButtonVisible(false);
					break;
				default:
					break;
			}
		} else {
			switch (state) {
				case 0:
					// Type 2 has no orderInfo and takes the pickup time from newOrder. This is the
					// same countdown as type 9 state 1.
					useTime = Long.valueOf(orderType == 2 ? newOrder.getUse_time() : orderInfo.getUse_time()) * 1000l;
					long nowLong = System.currentTimeMillis();
					hoursLeft = (int) ((useTime - nowLong) / 1000l / 60l) / 60; // 计算时间差
					if (hoursLeft >= 3 && !departingNow) { // 时间差不少于3小时
						statusText.setText("距离接乘客时间还有" + hoursLeft + "多个小时");
					} else { // 时间差小于3小时或已点击 现在出发...按钮
						statusText.setText(getString(R.string.address));
					}
					setActionButtonVisible(false);
					break;

				case 1: // 显示下一步动作文字 "接到乘客"
					statusText.setText("接到乘客");
					setActionButtonVisible(false);
					break;
				case 2:
					statusText.setText("结束行程");
					setActionButtonVisible(false);
					break;
				// Ends the flow for non-9 types by hiding both controls and disabling the
				// passenger text.
				case 3: // 行程结束, 隐藏状态文字和动作按钮, 乘客一栏不再可点击
					statusText.setVisibility(View.GONE);
					actionButton.setVisibility(View.GONE);
					Drawable call = getResources().getDrawable(R.drawable.order_call_icon);
					call.setBounds(0, 0, call.getMinimumWidth(), call.getMinimumHeight());
					passengerText.setCompoundDrawables(null, null, null, null);
					passengerText.setEnabled(false);
					passengerText.setClickable(false);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 请求订单详情
	 */
	private void loadOrderDetail() {
		HashMap<String, String> map = new HashMap<String, String>();
		// A type-2 order without a usable newOrder returns without sending anything.
		if (orderType == 2) {
			if (newOrder == null || TextUtils.isEmpty(newOrder.getOrdernumber()) || TextUtils.isEmpty(newOrder.getOrder_type() + "")) {
				return;
			}
			map.put("order_number", newOrder.getOrdernumber());
			map.put("order_type", newOrder.getOrder_type() + "");
		} else {
			// For every type except 2 this reads orderInfo directly.
			map.put("order_number", orderInfo.getOrder_number());
			map.put("order_type", orderInfo.getOrder_type() + "");
		}

		// The call is not kept in httpCall, so the reply goes to OrderDetailResponseCallback even
		// after onDestroy.
		HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=orderdetail", map, new OrderDetailResponseCallback(this));
	}
	
	/**
	 * 异步读取订单接单后的状态
	 */
	private void markOrderReadTask() {
		// Uses the same order-number choice as loadOrderDetail and queues GrabOrderReadStateTask
		// for that number.
		String order_number = null;
		if (orderType == 2) {
			if (newOrder == null || TextUtils.isEmpty(newOrder.getOrdernumber()) || TextUtils.isEmpty(newOrder.getOrder_type() + "")) {
				return;
			}
			order_number = newOrder.getOrdernumber();
		} else {
			order_number = orderInfo.getOrder_number();
		}
		TaskExecutor.addTask(new GrabOrderReadStateTask(this, order_number));
	}
	
	/**
	 * 添加订单的删除任务
	 */
	final void deleteGrabOrderTask() {
		// Uses the same order-number choice as loadOrderDetail and queues GrabOrderDeleteTask for
		// that number.
		String order_number = null;
		if (orderType == 2) {
			if (newOrder == null || TextUtils.isEmpty(newOrder.getOrdernumber()) || TextUtils.isEmpty(newOrder.getOrder_type() + "")) {
				return;
			}
			order_number = newOrder.getOrdernumber();
		} else {
			order_number = orderInfo.getOrder_number();
		}
		TaskExecutor.addTask(new GrabOrderDeleteTask(this, order_number));
	}

	/**
	 * 状态前进, 行程结束时弹出结束行程Dialog
	 */
	final void advanceState() {
		// Moves state one step and redraws. It speaks the finished step only when TTS
		// authorization exists and succeeded. For type 9, the spoken phrase trails the non-9
		// phrase by one step because of its extra accept step.
		switch (state) {
			case 0:
				state = 1;
				refreshStatusText();
				if (orderType == 9) {
					// A successful accept opens GrabOrderSuccessOrFailActivity with state 1 and
					// queues removal of the local grab record.
					ActivityUtils.gotoActivity(this, GrabOrderSuccessOrFailActivity.class, "intent_key_order_state", 1);
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("接单成功");
					}
					deleteGrabOrderTask();
				} else {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("到达上车点");
					}
				}
				break;
			case 1:
				state = 2;
				refreshStatusText();
				if (orderType == 9) {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("到达上车点");
					}
				} else {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("接到乘客");
					}
				}
				break;

			case 2:
				state = 3;
				refreshStatusText();
				if (orderType == 9) {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("接到乘客");
					}
				} else {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("行程结束");
					}
					// For non-9 types, the move from 2 to 3 ends the trip, so the finish dialog
					// opens here.
					showFinishTripDialog(); // 结束订单, 弹出"结束行程"对话框
				}
				break;

			// Case 3 leaves state at 3, so each later call shows the finish dialog again.
			case 3:
				if (orderType == 9) {
					if (BaseApplication.ttsAuthInfo != null && BaseApplication.ttsAuthInfo.isSuccess()) {
						SpeechUtil.getSpeechUtil().speak("行程结束");
					}
					// Posts 0 and 1 under the two fragment tags, so subscribers registered for
					// those tags on the default bus receive them.
					eventBus.post(0, "unFinishedFragment");
					eventBus.post(1, "wholeFragment");
				}
				showFinishTripDialog(); // 结束订单, 弹出"结束行程"对话框
				break;
			default:
				break;
		}
	}

	/**
	 * 显示结束行程Dialog
	 */
	private void showFinishTripDialog() {
		// The dialog listeners receive only the activity; the order itself is shared through
		// BaseApplication.currentOrder.
		BaseApplication.currentOrder = orderInfo;
		// The hide and additional-charges listeners each receive this activity and handle the two
		// dialog buttons.
		DialogUtils.showAdditionalChargesDialog(this, getString(R.string.tiptext), getString(R.string.tripfinished), new OrderFormHideDialogListener(this),
				new OrderFormAdditionalChargesDialogListener(this));
	}

}
