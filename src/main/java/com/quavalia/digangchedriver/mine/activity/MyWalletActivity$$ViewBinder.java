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
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_mywallet, "field 'myWalletTitleView'");
    target.myWalletTitleView = (TitleView) finder.castView(view, R.id.txt_mywallet, "field 'myWalletTitleView'");
    view = (View) finder.findRequiredView(source, R.id.mine_RLayout_MyWallet, "field 'mineRLayoutMyWallet' and method 'onClick'");
    target.mineRLayoutMyWallet = (RelativeLayout) finder.castView(view, R.id.mine_RLayout_MyWallet, "field 'mineRLayoutMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_LLayout_BindingBank, "field 'mineRLayoutBindingBank' and method 'onClick'");
    target.mineRLayoutBindingBank = (RelativeLayout) finder.castView(view, R.id.mine_LLayout_BindingBank, "field 'mineRLayoutBindingBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_RLayout_Withdraw, "field 'mineRLayoutWithdraw' and method 'onClick'");
    target.mineRLayoutWithdraw = (RelativeLayout) finder.castView(view, R.id.mine_RLayout_Withdraw, "field 'mineRLayoutWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_RLayout_WithdrawRecord, "field 'mineRLayoutWithdrawRecord' and method 'onClick'");
    target.mineRLayoutWithdrawRecord = (RelativeLayout) finder.castView(view, R.id.mine_RLayout_WithdrawRecord, "field 'mineRLayoutWithdrawRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_parent, "field 'parentLayout'");
    target.parentLayout = (LinearLayout) finder.castView(view, R.id.layout_parent, "field 'parentLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_remaining_money, "field 'txtMyRemainingMoney'");
    target.txtMyRemainingMoney = (TextView) finder.castView(view, R.id.tv_my_remaining_money, "field 'txtMyRemainingMoney'");
    view = (View) finder.findRequiredView(source, R.id.btn_set_withdraw_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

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
