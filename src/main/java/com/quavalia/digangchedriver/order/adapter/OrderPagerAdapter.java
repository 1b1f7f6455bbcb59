/*
 * Supplies a view pager with the given fragments and page titles, which are passed in as two
 * parallel lists. A null fragment list gives zero pages.
 */
package com.quavalia.digangchedriver.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 自定义Fragment分页适配器
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public OrderPagerAdapter(FragmentManager fragmentManager,
                             ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return (fragments == null ? 0 : fragments.size());
    }

    @Override
    public Fragment getItem(int position) {
        return (fragments == null ? null : fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null, empty or too-short title list gives null instead of an exception. For example,
        // with three fragments and two titles, page index 2 has no title.
        if (titles == null || titles.size() == 0 || titles.size() <= position) {
            return null;
        }
        return titles.get(position) == null ? null : titles.get(position);
    }
}
