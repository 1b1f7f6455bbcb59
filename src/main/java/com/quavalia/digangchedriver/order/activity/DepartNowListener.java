package com.quavalia.digangchedriver.order.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class DepartNowListener implements DialogClickListener {

    final OrderFormDetailActivity activity;

    DepartNowListener(OrderFormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CustomDialog dialog, int which, Object customData) {
        // The flag is set before refreshStatusText runs, so the refresh reads the new value.
        activity.departingNow = true;
        activity.refreshStatusText();
        dialog.dismiss();
    }

}
