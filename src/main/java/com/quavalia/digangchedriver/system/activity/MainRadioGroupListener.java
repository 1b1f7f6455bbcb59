/*
 * Reacts to tab changes in the main screen's radio group by updating MainActivity's shared UI
 * state. It sets tabIndex to 0, 1 or 2, marks one of the three tab views as selected with the
 * highlight colour, and sets the title and the menu view. MainNewsClickListener and
 * MainTabResetListener read tabIndex, so it must stay in step with the checked button. The case is
 * chosen by checkedId, and the index argument is unused.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.OnExtraCheckedChangeListener;

/**
 * Tab点击监听
 */
class MainRadioGroupListener implements OnExtraCheckedChangeListener {
    final MainActivity activity;

    MainRadioGroupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRgsExtraCheckedChanged(RadioGroup group, int checkedId, int index) {
        switch (checkedId) {
            case R.id.main_radio_btn_news:
                activity.tabIndex = 0;

                activity.grabTab.setSelected(true);
                // In every case the selected tab gets one colour resource and the other two share
                // another, so adding a tab means updating all three branches.
                activity.grabTab.setTextColor(activity.getResources().getColor(2131492910));
                activity.orderTab.setSelected(false);
                activity.orderTab.setTextColor(activity.getResources().getColor(2131492907));
                activity.mineTab.setSelected(false);
                activity.mineTab.setTextColor(activity.getResources().getColor(2131492907));

                activity.titleView.setText(activity.getString(2131099877));
                // Only the first tab shows the menu view, with a background image and empty text.
                // The other tabs use GONE, so the view takes no layout space.
                activity.menuView.setVisibility(View.VISIBLE);
                activity.menuView.setBackgroundResource(2130903073);
                activity.menuView.setText("");

                // Posts 0 tagged GrabOrderFragment on the activity's event bus. No other tab posts
                // an event on switching.
                activity.eventBus.post(0, "GrabOrderFragment");
                break;

            case R.id.main_radio_btn_order:

                activity.tabIndex = 1;
                // Tabs 1 and 2 set the back image, but the first tab leaves it as it was.
                activity.backView.setImageResource(2130903051);

                activity.grabTab.setSelected(false);
                activity.grabTab.setTextColor(activity.getResources().getColor(2131492907));
                activity.orderTab.setSelected(true);
                activity.orderTab.setTextColor(activity.getResources().getColor(2131492910));
                activity.mineTab.setSelected(false);
                activity.mineTab.setTextColor(activity.getResources().getColor(2131492907));

                activity.titleView.setText(activity.getString(2131099878));
                activity.menuView.setVisibility(View.GONE);
                break;

            case R.id.main_radio_btn_mine:
                activity.tabIndex = 2;
                activity.backView.setImageResource(2130903051);

                activity.grabTab.setSelected(false);
                activity.grabTab.setTextColor(activity.getResources().getColor(2131492907));
                activity.orderTab.setSelected(false);
                activity.orderTab.setTextColor(activity.getResources().getColor(2131492907));
                activity.mineTab.setSelected(true);
                activity.mineTab.setTextColor(activity.getResources().getColor(2131492910));

                activity.titleView.setText(activity.getString(2131099876));
                activity.menuView.setVisibility(View.GONE);
                break;

            // An unknown id changes nothing, including tabIndex.
            default:
                break;
        }
    }
}
