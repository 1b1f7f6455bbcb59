/*
 * Dialog button handler that only dismisses the CustomDialog that called it; the activity, the
 * button index and the data object are all ignored.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class MyWalletDismissListener implements DialogClickListener {
  final MyWalletActivity activity;

  MyWalletDismissListener(MyWalletActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(CustomDialog dialog, int which, Object dataObject) {
    dialog.dismiss();
  }
}
