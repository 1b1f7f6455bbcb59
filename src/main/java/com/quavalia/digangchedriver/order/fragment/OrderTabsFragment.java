/*
 * Builds a two-page order screen, with a tab strip over a pager whose pages are an
 * unfinished-orders list and a whole-orders list, titled from the order_status string array.
 * initData uses tabLayout and viewPager, so the base class has to call initViews before initData
 * and initListener. The fragment registers on the default EventBus so that PageChangeListener can
 * post through its eventBus field. It unregisters again in onDestroy.
 */
package com.quavalia.digangchedriver.order.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.adapter.OrderPagerAdapter;
import com.quavalia.digangchedriver.system.base.BaseFragment;

public class OrderTabsFragment extends BaseFragment {

	/**
	 * Package-visible so PageChangeListener can post through it. It stays null until initData
	 * runs.
	 */
	EventBus eventBus;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_tabs, container,
				false);
		return view;
	}

	@Override
	protected void initData() {
		eventBus = EventBus.getDefault();
		eventBus.register(this);

		String[] orderTabs = getResources().getStringArray(R.array.order_status);
		// Titles and fragments go to the adapter as two lists built in the same order, so the
		// first array entry goes with the unfinished page and the second with the whole page.
		ArrayList<String> tabTitles = new ArrayList<String>();
		for (int i = 0; i < orderTabs.length; i++) {
			tabTitles.add(orderTabs[i]);
		}

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new UnfinishedOrderFragment());
		fragments.add(new WholeOrderFragment());

		// The child fragment manager is used because the pages are nested inside this fragment
		// rather than owned by the activity.
		OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(
				getChildFragmentManager(), fragments,
				tabTitles);

		viewPager.setAdapter(orderPagerAdapter);

		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabsFromPagerAdapter(orderPagerAdapter);

		viewPager.setAdapter(orderPagerAdapter);

		// Links the two views, so that tapping a tab moves the pager and swiping the pager selects
		// the matching tab.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	protected void initViews(View view) {
		tabLayout = (TabLayout) view.findViewById(R.id.order_tabs);
		viewPager = (ViewPager) view.findViewById(R.id.main_view_pager);
	}

	@Override
	protected void initListener() {
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void onSwipeRight() {
	}

	@Override
	protected void onSwipeLeft() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}
}
