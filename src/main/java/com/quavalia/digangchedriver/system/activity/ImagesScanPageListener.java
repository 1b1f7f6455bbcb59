/*
 * Keeps the image viewer's page indicator in step with the pager by rewriting its text each time a
 * page is selected.
 */
package com.quavalia.digangchedriver.system.activity;

import android.support.v4.view.ViewPager;

import com.quavalia.digangchedriver.R;

class ImagesScanPageListener implements ViewPager.OnPageChangeListener {

    final ImagesScanActivity imagesScanActivity;

    ImagesScanPageListener(ImagesScanActivity activity) {
        this.imagesScanActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so one is added: selecting index 2 of five pages fills the
        // page_indicator pattern with 3 and 5.
        imagesScanActivity. pageIndicator.setText(String.format(imagesScanActivity. getString(R.string.page_indicator), position + 1, imagesScanActivity. pageViews.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
