/*
 * Message-centre screen with a title bar and a parent layout, whose fields are filled by
 * ButterKnife.bind in initView. The back image taken from the title view finishes the activity
 * through NewsBackListener, and getContentView returns the bound parent layout.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseAppCompatActivity;
import com.quavalia.digangchedriver.system.view.TitleView;

/**
 * 消息中心
 */
public class NewsActivity extends BaseAppCompatActivity {

	@Bind(R.id.news_title_view)
	TitleView newsTitleView;
	
	@Bind(R.id.parent_layout)
	LinearLayout parentLayout;
	
	private ImageView backImage;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_news;
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		backImage = newsTitleView.getImg_back();
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		backImage.setOnClickListener(new NewsBackListener(this));
	}

	@Override
	protected View getContentView() {
		return parentLayout;
	}
}
