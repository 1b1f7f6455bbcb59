/*
 * Click listener that closes BindingBankActivity by finishing it whenever the attached view is
 * tapped.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;

class BindingBankCloseListener implements View.OnClickListener {
    final BindingBankActivity activity;

    BindingBankCloseListener(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
