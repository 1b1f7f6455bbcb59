/*
 * Dialog button handler that opens the screen given by targetClass from MyWalletActivity via
 * ActivityUtils, then dismisses the dialog.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class MyWalletGotoListener implements DialogClickListener {
  final MyWalletActivity activity;
  /**
   * Fixed per instance, so each listener always leads to one destination; the button index and
   * data object passed to onClick are not used.
   */
  final Class targetClass;

  MyWalletGotoListener(MyWalletActivity activity, Class targetClass){
    this.targetClass = targetClass;
    this.activity = activity;
  }

  @Override
  public void onClick(CustomDialog dialog, int which, Object dataObject) {
    ActivityUtils.gotoActivity(activity, targetClass);
    dialog.dismiss();
  }
}
