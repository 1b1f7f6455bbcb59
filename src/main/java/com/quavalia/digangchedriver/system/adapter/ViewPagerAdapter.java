/*
 * PagerAdapter that shows a fixed list of prebuilt views. Each page's key object is its view,
 * which instantiateItem adds to the container and destroyItem removes. A null list gives zero
 * pages.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	//界面列表
	private ArrayList<View> views;
	
	public ViewPagerAdapter (ArrayList<View> views){

		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {		    

		// Detaching the view lets the same instance be added again when the page returns.
		container.removeView(this.views.get(position));
	}

	@Override
	public int getCount() {

		return this.views == null ? 0 : this.views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(this.views.get(position));
		return this.views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Works because instantiateItem returns the view itself as the key.
		return (view == object);
	}
}
