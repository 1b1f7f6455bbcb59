/*
 * Lists the driver's unfinished orders (order_status "0") in a pull-to-refresh list, 20 per page.
 * requestOrders posts the request and records in isRefresh whether the answer replaces or extends
 * orders. UnfinishedCallback and UnfinishedHandler bring the answer back into orders, adapter and
 * listView, which are package-visible for that reason. Pull-down, load-more and the tab's EventBus
 * event each set page before requesting.
 */
package com.quavalia.digangchedriver.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.grab.adapter.GrabOrderAdapter;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseFragment;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.pullview.OnPullRefreshListener;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UnfinishedOrderFragment extends BaseFragment implements
		OnPullRefreshListener {

	private EventBus eventBus;

	PullToRefreshListView listView;

	/**
	 * The adapter shows this list directly, so the handler's clear and addAll appear after
	 * notifyDataSetChanged.
	 */
	ArrayList<OrderInfo> orders;

	GrabOrderAdapter adapter;

	private Call call;

	private int pageSize = 20;
	/**
	 * 1-based page counter. Pull-down resets it to 1, and each load-more raises it by one with no
	 * upper limit.
	 */
	private int page = 1;

	boolean isRefresh;

	Handler handler = new UnfinishedHandler(this);

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130968644,
				container, false);
		return view;
	}

	@Override
	protected void initData() {
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		orders = new ArrayList<OrderInfo>();
		adapter = new GrabOrderAdapter(getActivity(), orders,
				R.layout.item_order, 0);

		listView.getRefreshableView().setAdapter(adapter);
		requestOrders(false);
	}

	@Override
	protected void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.unfinished_pull_list_view);
	}

	@Override
	protected void initListener() {
		listView.setOnRefreshListener(this);
	}

	@Override
	protected void onSwipeRight() {
	}

	@Override
	protected void onSwipeLeft() {
	}

	@Subscriber(tag = "unFinishedFragment")
	public void getEventBusData(int position) {
		if (position == 0) {
			page = 1;
			orders.clear();
			adapter.notifyDataSetChanged();
			requestOrders(true);
		}
	}

	private void requestOrders(boolean refresh) {
		// When BaseApplication.driverHelper is null no request is sent, so no answer reaches the
		// handler to end the pull indicator.
		if (BaseApplication.driverHelper != null) {
			// Set before the request goes out; the handler reads it when the answer arrives.
			isRefresh = refresh;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("username", BaseApplication.driverHelper.getUsername());
			params.put("limit", "" + pageSize);
			params.put("page", "" + page);
			// 等于0 表示为未完成订单
			params.put("order_status", "0");
			// Only the latest call is kept, so onDestroy cancels just that one. An earlier call
			// can still answer, and the handler's isAdded check screens that answer.
			call = HttpHelper
					.getHttpUtils(getActivity())
					.postAsyn("http://203.0.113.11/index.php/Mobile/Service/api?service=orderlist", params,
							new UnfinishedCallback(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
		if (call != null) {
			call.cancel();
		}
	}

	@Override
	public void onPullToDownRefresh() {
		page = 1;
		requestOrders(true);
	}

	@Override
	public void onPullToUpRefresh() {
		// For example, after page 1 a pull up asks for page 2, limit 20, and the handler appends
		// it.
		page++;
		requestOrders(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
