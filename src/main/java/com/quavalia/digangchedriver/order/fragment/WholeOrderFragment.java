/*
 * Lists the driver's orders requested with order_status "1" in a pull-to-refresh list, 20 per
 * page. It mirrors UnfinishedOrderFragment, with one difference: each caller sets isRefresh and
 * page before calling requestOrders. WholeCallback and WholeOrderHandler deliver the answer into
 * orders, adapter and listView.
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

public class WholeOrderFragment extends BaseFragment implements
		OnPullRefreshListener {

	private EventBus eventBus;

	PullToRefreshListView listView;

	ArrayList<OrderInfo> orders;

	GrabOrderAdapter adapter;

	private Call call;

	private int pageSize = 20;
	private int page = 1;

	/**
	 * Read by WholeOrderHandler. It is true on pull-down and tab reselection, which replace the
	 * list, and false on load-more, which appends.
	 */
	boolean isRefresh = false;

	Handler handler = new WholeOrderHandler(this);

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130968644, container,
				false);
		return view;
	}

	@Override
	protected void initData() {
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		orders = new ArrayList<OrderInfo>();

		adapter = new GrabOrderAdapter(getActivity(), orders,
				R.layout.item_order, 2);
		listView.getRefreshableView().setAdapter(adapter);

		requestOrders();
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

	@Subscriber(tag = "wholeFragment")
	public void getEventBusData(int position) {
		// Unlike the unfinished tab, the old rows stay visible until the answer arrives and the
		// handler clears them.
		if (position == 1) {
			page = 1;
			isRefresh = true;
			requestOrders();
		}
	}

	private void requestOrders() {
		if (BaseApplication.driverHelper != null) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("username", BaseApplication.driverHelper.getUsername());
			params.put("limit", "" + pageSize);
			params.put("page", "" + page);
			params.put("order_status", "1");
			// Only the latest call is stored, so onDestroy cancels just that one.
			call = HttpHelper.getHttpUtils(getActivity()).postAsyn("http://203.0.113.11/index.php/Mobile/Service/api?service=orderlist",
					params, new WholeCallback(this));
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
		isRefresh = true;
		page = 1;
		requestOrders();
	}

	@Override
	public void onPullToUpRefresh() {
		// Appends: page 1 then a pull up asks for page 2, so rows from both pages are shown.
		isRefresh = false;
		page++;
		requestOrders();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
