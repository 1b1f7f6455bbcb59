/*
 * Click listener for ModifyNameORPhoneNumActivity whose onClick body is empty, so clicks reach it
 * and have no effect.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class ModifyInfoEmptyClickListener implements View.OnClickListener {
    final ModifyNameORPhoneNumActivity activity;

    ModifyInfoEmptyClickListener(final ModifyNameORPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
    }
}
