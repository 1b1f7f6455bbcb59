/*
 * Click listener that finishes ModifyNameORPhoneNumActivity when its view is tapped, with no
 * checks or saving first.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class ModifyInfoCloseListener implements View.OnClickListener {
    final ModifyNameORPhoneNumActivity activity;

    ModifyInfoCloseListener(final ModifyNameORPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
