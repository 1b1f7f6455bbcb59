/*
 * The constructor adds the start fragment, checks the matching radio button and then registers for
 * check changes. Each change maps checkedId to a child index, shows that fragment through showTab
 * and then notifies the optional extra listener. Fragments are added on their first selection and
 * afterwards only hidden or shown, so their views and state survive tab switches. currentIndex is
 * the one piece of shared state and must always match the visible fragment.
 */
package com.quavalia.digangchedriver.system.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * 用 RadioGroup 切换 Fragment：第 i 个按钮对应第 i 个 Fragment，切换时隐藏当前页、显示目标页
 */
public class FragmentTabController implements RadioGroup.OnCheckedChangeListener {
    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments;
    private final int containerId;
    private final RadioGroup group;
    private int currentIndex;
    private OnExtraCheckedChangeListener extraListener;

    public FragmentTabController(FragmentManager fragmentManager, ArrayList<Fragment> fragments, int containerId, RadioGroup group) {
        this(fragmentManager, fragments, containerId, group, 0);
    }

    public FragmentTabController(FragmentManager fragmentManager, ArrayList<Fragment> fragments, int containerId, RadioGroup group, int startIndex) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.group = group;
        this.currentIndex = startIndex;
        // startIndex must be valid both for the list and for the group's children, or get throws.
        fragmentManager.beginTransaction().add(containerId, fragments.get(startIndex)).commit();
        // Checking before the listener is set keeps this initial check from reaching
        // onCheckedChanged.
        group.check(group.getChildAt(startIndex).getId());
        group.setOnCheckedChangeListener(this);
    }

    public void setOnRgsExtraCheckedChangedListener(OnExtraCheckedChangeListener listener) {
        this.extraListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The loop is bounded by both counts, so buttons without a fragment are ignored; for
        // example, with 4 buttons and 3 fragments the fourth button does nothing.
        for (int i = 0; i < group.getChildCount() && i < fragments.size(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (extraListener != null) {
                    // The extra listener runs after the transaction is committed, and only for
                    // buttons that map to a fragment.
                    extraListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                }
                return;
            }
        }
    }

    private void showTab(int index) {
        // Reselecting the current tab commits nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(fragments.get(currentIndex));
        Fragment target = fragments.get(index);
        // A fragment is added only on its first visit, because adding an already-added fragment
        // throws IllegalStateException.
        if (target.isAdded()) {
            ft.show(target);
        } else {
            ft.add(containerId, target);
        }
        ft.commit();
        // The index is updated only after the commit, so the next switch hides the fragment that
        // is now visible.
        currentIndex = index;
    }
}
