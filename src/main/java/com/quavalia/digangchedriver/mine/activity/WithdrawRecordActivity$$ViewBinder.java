/*
 * ButterKnife ViewBinder for WithdrawRecordActivity: bind finds the title view, pull-to-refresh
 * list and parent layout by numeric id, failing with the quoted description if one is missing or
 * of the wrong type, and unbind sets all three fields back to null.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WithdrawRecordActivity$$ViewBinder<T extends com.quavalia.digangchedriver.mine.activity.WithdrawRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558737, "field 'withdrawRecordTitleView'");
    target.withdrawRecordTitleView = finder.castView(view, 2131558737, "field 'withdrawRecordTitleView'");
    view = finder.findRequiredView(source, 2131558738, "field 'withdrawRecordPullListView'");
    target.withdrawRecordPullListView = finder.castView(view, 2131558738, "field 'withdrawRecordPullListView'");
    view = finder.findRequiredView(source, 2131558520, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, 2131558520, "field 'parentLayout'");
  }

  @Override public void unbind(T target) {
    target.withdrawRecordTitleView = null;
    target.withdrawRecordPullListView = null;
    target.parentLayout = null;
  }
}
