/*
 * Shows a pull-to-refresh list of OrderInfo entries handed in through the starting Intent.
 * initData copies the passed list into orderList and binds it to an OrderListAdapter. initListener
 * then registers this activity as the list's refresh listener and gives the back image its click
 * handler. A downward pull posts the user name to the message service through HttpHelper with an
 * AvailableOrderResponseCallback. An upward pull only ends the refresh, and onDestroy stops the
 * helper obtained for this activity.
 */
package com.quavalia.digangchedriver.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.adapter.OrderListAdapter;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.TitleView;
import com.quavalia.digangchedriver.system.view.pullview.OnPullRefreshListener;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表
 */
public class AvailableOrderActivity extends BaseActivity implements OnPullRefreshListener{

	private TitleView titleView;
	
	private ImageView backImage;
	
	private PullToRefreshListView pullListView;
	
	/**
	 * 传递过来的订单列表
	 */
	private ArrayList<OrderInfo> orderList;
	
	private OrderListAdapter adapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_available_order;
	}

	@Override
	protected void initView() {
		titleView = (TitleView) findViewById(R.id.available_title_view);
		backImage = titleView.getImg_back();
		pullListView = (PullToRefreshListView) findViewById(R.id.available_pull_listVIew);
	}

	@Override
	protected void initData() {
		orderList = new ArrayList<OrderInfo>();
		
		Intent intent;
		// Both the Intent and its extras are checked; when either is null, orderList stays empty
		// and the adapter is built over an empty list.
		if((intent = getIntent())!=null){
			Bundle bundle;
			if((bundle = intent.getExtras())!=null){
				// When extras exist, the value under intent_new_order_key is expected to be an
				// ArrayList of OrderInfo; the unchecked cast and addAll take its entries into
				// orderList.
				ArrayList<OrderInfo>availableOrderList = (ArrayList<OrderInfo>) bundle.getSerializable(
						"intent_new_order_key");
				orderList.addAll(availableOrderList);
			}
		}
		adapter = new OrderListAdapter(this, orderList, R.layout.itemview_order_list, 5);
		// Needs pullListView from initView; the adapter goes on the inner list view returned by
		// getRefreshableView.
		pullListView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		pullListView.setOnRefreshListener(this);
		backImage.setOnClickListener(new AvailableOrderBackListener(this));
	}

	@Override
	protected View getContentView() {
		return findViewById(R.id.parent_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown, with the same activity argument that loadMessages passes
		// to getHttpUtils.
		HttpHelper.getHttpUtils(this).stop();
	}
	
	/**
	 * 加载最新消息
	 */
	private void loadMessages(){
		//如果用户存在时，获取消息
		if(BaseApplication.driverHelper!=null&&!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())){
			//上传用户名
			HashMap<String, String>uploadParams = new HashMap<String, String>();
			// Only reached when driverHelper exists and its user name is non-empty; with no name,
			// for example an empty string, no request is sent.
			uploadParams.put("username", BaseApplication.driverHelper.getUsername());
			//开始请求
			String url = "http://203.0.113.10/index.php/Mobile/Service/api?service=message";
			HttpHelper.getHttpUtils(this).sendPostRequest(url, uploadParams, new AvailableOrderResponseCallback(this));
		}
	}

	@Override
	public void onPullToDownRefresh() {
		loadMessages();
	}

	@Override
	public void onPullToUpRefresh() {
		// An upward pull loads nothing and only calls onRefreshCompleteAndAll on the list.
		pullListView.onRefreshCompleteAndAll();
	}
}
