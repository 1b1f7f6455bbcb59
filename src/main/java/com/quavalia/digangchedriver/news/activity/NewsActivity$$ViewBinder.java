/*
 * ButterKnife view binder for NewsActivity: bind looks up the title view and parent layout by id
 * in the source and stores them in the target's package-visible fields, and unbind sets both back
 * to null.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavalia.digangchedriver.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent, so both
		// views must exist in the layout.
		view = finder.findRequiredView(source, R.id.news_title_view, "field 'newsTitleView'");
		target.newsTitleView = finder.castView(view, R.id.news_title_view, "field 'newsTitleView'");
		
		view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
		target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
	}

	@Override
	public void unbind(T target) {
		target.newsTitleView = null;
		target.parentLayout = null;
	}

}
