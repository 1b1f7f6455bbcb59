package com.quavalia.digangchedriver.news.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavalia.digangchedriver.R;

public class NewsDisplayActivity$$ViewBinder<T extends NewsDisplayActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_news_display_title, "field 'newsDisplayTitleView'");
		target.newsDisplayTitleView = finder.castView(view, R.id.activity_news_display_title, "field 'newsDisplayTitleView'");
		
		view = finder.findRequiredView(source, R.id.activity_news_display_pulllistview,"field 'newsDisplayPullListView'");
		target.newsDisplayPullListView = finder.castView(view, R.id.activity_news_display_pulllistview, "field 'newsDisplayPullListView'");
		
		view = finder.findRequiredView(source, R.id.content_root_layout, "field 'parentLayout'");
		target.parentLayout = finder.castView(view, R.id.content_root_layout, "field 'parentLayout'");
	}

	@Override
	public void unbind(T target) {
		target.newsDisplayTitleView = null;
		target.newsDisplayPullListView = null;
		target.parentLayout = null;
	}

}
