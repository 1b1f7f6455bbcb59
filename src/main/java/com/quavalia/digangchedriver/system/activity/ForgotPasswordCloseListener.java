/*
 * Close button for the forgot-password screen; it just finishes the activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

class ForgotPasswordCloseListener implements View.OnClickListener {
     final ForgotPasswordActivity activity;

    ForgotPasswordCloseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
