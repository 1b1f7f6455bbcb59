/*
 * Closes the wallet screen: any click on the attached view finishes MyWalletActivity.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class MyWalletCloseListener implements View.OnClickListener {
  final MyWalletActivity activity;

  MyWalletCloseListener(MyWalletActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
