/*
 * ButterKnife binder for NewsDisplayActivity: it resolves the title view, the pull-to-refresh list
 * and the parent layout by id and casts each into the matching target field. unbind clears all
 * three.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavalia.digangchedriver.R;

public class NewsDisplayActivity$$ViewBinder<T extends NewsDisplayActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.news_display_titleView, "field 'newsDisplayTitleView'");
		target.newsDisplayTitleView = finder.castView(view, R.id.news_display_titleView, "field 'newsDisplayTitleView'");
		
		// Each lookup is required, so a layout lacking any of these ids makes bind fail with the
		// quoted field name instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.news_display_pullListView,"field 'newsDisplayPullListView'");
		target.newsDisplayPullListView = finder.castView(view, R.id.news_display_pullListView, "field 'newsDisplayPullListView'");
		
		view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
		target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
	}

	@Override
	public void unbind(T target) {
		target.newsDisplayTitleView = null;
		target.newsDisplayPullListView = null;
		target.parentLayout = null;
	}

}
