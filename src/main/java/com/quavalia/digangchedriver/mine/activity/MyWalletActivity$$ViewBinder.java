/*
 * Connects MyWalletActivity's view fields to views found by id in the given source and routes row
 * clicks to the activity's onClick. Each view is looked up, cast to its field's type and stored,
 * and clickable ones get a debounced listener. The withdraw-password row receives only a listener,
 * with no field. unbind clears the fields so the activity no longer holds the views.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.view.TitleView;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with a message naming the field or method if
   * the id is absent. The layout must therefore contain all eight ids listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.myWallet_titleView, "field 'myWalletTitleView'");
    // castView checks the found view against the field's type and reports the same field
    // description if the cast fails.
    target.myWalletTitleView = (TitleView) finder.castView(view, R.id.myWallet_titleView, "field 'myWalletTitleView'");
    view = (View) finder.findRequiredView(source, R.id.mine_rLayout_my_wallet, "field 'mineRLayoutMyWallet' and method 'onClick'");
    target.mineRLayoutMyWallet = (RelativeLayout) finder.castView(view, R.id.mine_rLayout_my_wallet, "field 'mineRLayoutMyWallet'");
    // DebouncingOnClickListener drops clicks arriving right after an earlier one, so a quick
    // double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_rLayout_bindingBank, "field 'mineRLayoutBindingBank' and method 'onClick'");
    target.mineRLayoutBindingBank = (RelativeLayout) finder.castView(view, R.id.mine_rLayout_bindingBank, "field 'mineRLayoutBindingBank'");
    // The bank, withdraw and record rows use the same pattern: the field is stored and the click
    // goes to the single onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_rLayout_withdraw, "field 'mineRLayoutWithdraw' and method 'onClick'");
    target.mineRLayoutWithdraw = (RelativeLayout) finder.castView(view, R.id.mine_rLayout_withdraw, "field 'mineRLayoutWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_rLayout_withdrawRecord, "field 'mineRLayoutWithdrawRecord' and method 'onClick'");
    target.mineRLayoutWithdrawRecord = (RelativeLayout) finder.castView(view, R.id.mine_rLayout_withdrawRecord, "field 'mineRLayoutWithdrawRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The parent layout and balance text are stored without listeners; the activity uses them as
    // its content view and to show the balance.
    view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = (LinearLayout) finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = (View) finder.findRequiredView(source, R.id.myWallet_txtMyRemainingMoney, "field 'txtMyRemainingMoney'");
    target.txtMyRemainingMoney = (TextView) finder.castView(view, R.id.myWallet_txtMyRemainingMoney, "field 'txtMyRemainingMoney'");
    // This row has no field, so only its click is wired and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.mine_rLayout_setting_withdrawPassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all seven bound fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.myWalletTitleView = null;
    target.mineRLayoutMyWallet = null;
    target.mineRLayoutBindingBank = null;
    target.mineRLayoutWithdraw = null;
    target.mineRLayoutWithdrawRecord = null;
    target.parentLayout = null;
    target.txtMyRemainingMoney = null;
  }
}
