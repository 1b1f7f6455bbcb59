/*
 * Shows one list of messages, either order news or system news, chosen by an integer type in the
 * starting Intent's extras. initData reads that type and the matching serialized list into one of
 * two ArrayLists. It then picks the adapter and the title using the same type. The view fields
 * come from ButterKnife.bind in initView, and the back image finishes the activity.
 */
package com.quavalia.digangchedriver.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.adapter.OrderNewsDisplayListAdapter;
import com.quavalia.digangchedriver.news.adapter.SystemNewsDisplayListAdapter;
import com.quavalia.digangchedriver.news.model.OrderNews;
import com.quavalia.digangchedriver.news.model.SystemNews;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.view.TitleView;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 显示新闻列表，分订单新闻和系统信息
 */
public class NewsDisplayActivity extends BaseActivity {

	

	@Bind(R.id.news_display_titleView)
	TitleView newsDisplayTitleView;
	
	@Bind(R.id.news_display_pullListView)
	PullToRefreshListView newsDisplayPullListView;
	
	@Bind(R.id.parent_layout)
	LinearLayout parentLayout;
	
	private ImageView backImage;
	
	private ArrayList<SystemNews> systemNewsList;
	
	private ArrayList<OrderNews> orderNewsList;
	
	/**
	 * 显示类型，0：订单消息显示；1：系统消息显示
	 */
	private int displayType = 0;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_display;
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		backImage = newsDisplayTitleView.getImg_back();
	}

	@Override
	protected void initData() {
		Intent intent;
		// Both lists exist before extras are read, so the adapters never get null; without extras
		// displayType stays 0 and an empty order list is shown under the order title.
		orderNewsList = new ArrayList<OrderNews>();
		systemNewsList = new ArrayList<SystemNews>();
		
		//获取传递过来的消息
		if((intent = getIntent())!=null){
			Bundle bundle;
			if((bundle = intent.getExtras())!=null){
				// The type is read under the key in R.string.type and defaults to 0; both types
				// read their list under the key in R.string.list_showed.
				displayType = bundle.getInt(getString(R.string.type), 0);
				
				// Only 0 and 1 are handled: for another value, such as 2, neither list is filled,
				// and the display switch below sets no adapter and no title.
				switch (displayType) {
				//订单新闻
				case 0:
					ArrayList<OrderNews> orderList = 
							(ArrayList<OrderNews>)bundle.getSerializable(getString(R.string.list_showed));
					orderNewsList.addAll(orderList);
					break;
				//系统消息
				case 1:
					ArrayList<SystemNews> systemList = 
							(ArrayList<SystemNews>)bundle.getSerializable(getString(R.string.list_showed));
					systemNewsList.addAll(systemList);
					break;
				}
			}
		}
		
		OrderNewsDisplayListAdapter orderAdapter;
		
		SystemNewsDisplayListAdapter systemAdapter;
		
		//显示
		switch (displayType) {
		// Switches on the same displayType as above, so for 0 or 1 the adapter gets the list that
		// was just filled.
		case 0:
			newsDisplayTitleView.setTitle("订单信息");
			orderAdapter = new OrderNewsDisplayListAdapter(this, orderNewsList);
			newsDisplayPullListView.getRefreshableView().setAdapter(orderAdapter);
			break;

		case 1:
			systemAdapter = new SystemNewsDisplayListAdapter(this, systemNewsList);
			newsDisplayPullListView.getRefreshableView().setAdapter(systemAdapter);
			newsDisplayTitleView.setTitle("系统消息");
			break;
		}
	}

	@Override
	protected void initListener() {
		backImage.setOnClickListener(new NewsDisplayBackListener(this));
	}

	@Override
	protected View getContentView() {
		return parentLayout;
	}
	
}
