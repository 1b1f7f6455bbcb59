/*
 * Binds StartActivity's pager, its five radio buttons and their radio group by resource id, and
 * clears the same seven fields on unbind. findRequiredView fails if an id is absent from the
 * layout, and castView fails on a view of another type. The description string names the field in
 * that error.
 */
package com.quavalia.digangchedriver.system.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs an id with the field it fills. The assignments are independent, so their
    // order carries no meaning.
    view = finder.findRequiredView(source, 2131558726, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, 2131558726, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131558728, "field 'startRbn1'");
    target.startRbn1 = (RadioButton) finder.castView(view, 2131558728, "field 'startRbn1'");
    view = finder.findRequiredView(source, 2131558729, "field 'startRbn2'");
    target.startRbn2 = (RadioButton) finder.castView(view, 2131558729, "field 'startRbn2'");
    view = finder.findRequiredView(source, 2131558730, "field 'startRbn3'");
    target.startRbn3 = (RadioButton) finder.castView(view, 2131558730, "field 'startRbn3'");
    view = finder.findRequiredView(source, 2131558731, "field 'startRbn4'");
    target.startRbn4 = (RadioButton) finder.castView(view, 2131558731, "field 'startRbn4'");
    view = finder.findRequiredView(source, 2131558732, "field 'startRbn5'");
    target.startRbn5 = (RadioButton) finder.castView(view, 2131558732, "field 'startRbn5'");
    view = finder.findRequiredView(source, 2131558727, "field 'startGroup'");
    target.startGroup = (RadioGroup) finder.castView(view, 2131558727, "field 'startGroup'");
  }

  /**
   * Clears all seven references set in bind, so the target no longer holds these views.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.startRbn1 = null;
    target.startRbn2 = null;
    target.startRbn3 = null;
    target.startRbn4 = null;
    target.startRbn5 = null;
    target.startGroup = null;
  }
}
