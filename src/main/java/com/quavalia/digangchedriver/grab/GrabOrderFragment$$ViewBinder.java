/*
 * Generated Butter Knife binder that looks up the pull-to-refresh list view in the fragment's
 * layout, assigns it to the fragment field, and clears that field again on unbind.
 */
package com.quavalia.digangchedriver.grab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class GrabOrderFragment$$ViewBinder<T extends GrabOrderFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field rather than returning null, so the
    // field is never left unset after bind.
    view = finder.findRequiredView(source, 2131558790, "field 'unfinishedPullListView'");
    target.unfinishedPullListView = finder.castView(view, 2131558790, "field 'unfinishedPullListView'");
  }

  @Override public void unbind(T target) {
    target.unfinishedPullListView = null;
  }
}
