/*
 * Handles a tap on the clear-data control by asking for confirmation in a dialog; nothing is
 * deleted here, only once ClearDataConfirmListener receives the dialog's click.
 */
package com.quavalia.digangchedriver.news.activity;

import android.view.View;

import com.quavalia.digangchedriver.system.util.DialogUtils;

class ClearDataClickListener implements View.OnClickListener {
    final NewsSettingActivity activity;

    ClearDataClickListener(NewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showOrderDialog(this.activity, "提示", "清除的数据将无法找回，确定清除？", new ClearDataConfirmListener(this));
    }
}
