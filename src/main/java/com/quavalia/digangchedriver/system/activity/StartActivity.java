/*
 * First-run intro screen that shows five full-screen guide images in a ViewPager, with five radio
 * buttons in a group beside it. Only the fifth page makes its enter text visible, and that text
 * gets a click listener. initListener uses enterText, which initData creates, so initData must run
 * first.
 */
package com.quavalia.digangchedriver.system.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.adapter.ViewPagerAdapter;
import com.quavalia.digangchedriver.system.base.BaseActivity;

import java.util.ArrayList;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.start_rbn1)
    RadioButton startRbn1;
    @Bind(R.id.start_rbn2)
    RadioButton startRbn2;
    @Bind(R.id.start_rbn3)
    RadioButton startRbn3;
    @Bind(R.id.start_rbn4)
    RadioButton startRbn4;
    @Bind(R.id.start_rbn5)
    RadioButton startRbn5;
    @Bind(R.id.start_group)
    RadioGroup startGroup;
    private ArrayList<View> pageViews;
    private TextView enterText;


    @Override
    protected View getContentView() {
        // No content view is supplied here; getLayoutId names the layout instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // Must run before initData, because the radio buttons and pager stay null until they are
        // bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        pageViews = new ArrayList<>();

        // Marks the first button as selected to match the pager's initial page.
        startRbn1.setSelected(true);
        startRbn2.setSelected(false);
        startRbn3.setSelected(false);
        startRbn4.setSelected(false);
        startRbn5.setSelected(false);

        // All five pages inflate the same layout and differ only in background image; the order
        // they are added in is the page order.
        View view1 = View.inflate(this, R.layout.page_guiding, null);
        view1.setBackgroundResource(R.mipmap.guide1);
        pageViews.add(view1);

        View view2 = View.inflate(this, R.layout.page_guiding, null);
        view2.setBackgroundResource(R.mipmap.guide2);
        pageViews.add(view2);

        View view3 = View.inflate(this, R.layout.page_guiding, null);
        view3.setBackgroundResource(R.mipmap.guide3);
        pageViews.add(view3);

        View view4 = View.inflate(this, R.layout.page_guiding, null);
        view4.setBackgroundResource(R.mipmap.guide4);
        pageViews.add(view4);

        View view5 = View.inflate(this, R.layout.page_guiding, null);
        view5.setBackgroundResource(R.mipmap.guide5);
        // Only the fifth page looks up its enter text and makes it visible; the other pages keep
        // whatever the layout sets.
        enterText = (TextView) view5.findViewById(R.id.txt_enter);
        enterText.setVisibility(View.VISIBLE);
        pageViews.add(view5);

        // The adapter works on the list built above, so the page count is five.
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pageAdapter);
    }

    @Override
    protected void initListener() {
        // 在最后一个页面显示进入app操作
        enterText.setOnClickListener(new StartLoginClickListener(this));
        // Page changes go to StartPageChangeListener, which is given this activity.
        viewPager.addOnPageChangeListener(new StartPageChangeListener(this));
    }

}
