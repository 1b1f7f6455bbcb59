/*
 * Mirrors the ViewPager position onto the start screen's five indicator views, keeping only the
 * current page's indicator selected.
 */
package com.quavalia.digangchedriver.system.activity;

import android.support.v4.view.ViewPager;

class StartPageChangeListener implements ViewPager.OnPageChangeListener {

	final StartActivity activity;

	StartPageChangeListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Each case clears the other four indicators as it sets its own, so a jump across several
		// pages still leaves a single one selected. Positions outside 0 to 4 change nothing.
		switch (position) {
		case 0:
			activity.startRbn1.setSelected(true);
			activity.startRbn2.setSelected(false);
			activity.startRbn3.setSelected(false);
			activity.startRbn4.setSelected(false);
			activity.startRbn5.setSelected(false);
			break;
		case 1:
			activity.startRbn1.setSelected(false);
			activity.startRbn2.setSelected(true);
			activity.startRbn3.setSelected(false);
			activity.startRbn4.setSelected(false);
			activity.startRbn5.setSelected(false);
			break;
		case 2:
			activity.startRbn1.setSelected(false);
			activity.startRbn2.setSelected(false);
			activity.startRbn3.setSelected(true);
			activity.startRbn4.setSelected(false);
			activity.startRbn5.setSelected(false);
			break;
		case 3:
			activity.startRbn1.setSelected(false);
			activity.startRbn2.setSelected(false);
			activity.startRbn3.setSelected(false);
			activity.startRbn4.setSelected(true);
			activity.startRbn5.setSelected(false);
			break;
		case 4:
			activity.startRbn1.setSelected(false);
			activity.startRbn2.setSelected(false);
			activity.startRbn3.setSelected(false);
			activity.startRbn4.setSelected(false);
			activity.startRbn5.setSelected(true);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
