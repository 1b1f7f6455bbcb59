/*
 * Send-code button on the forgot-password screen. With a non-empty, valid phone number and no
 * countdown running, it starts a timer task every second, requests a code and sets counting.
 */
package com.quavalia.digangchedriver.system.activity;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ToastUtil;

import java.util.Timer;

class SendCodeClickListener implements View.OnClickListener {
      final ForgotPasswordActivity activity;

    SendCodeClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isEmptyOfPhoneNum()) {
            ToastUtil.show(activity, activity.getString(R.string.empty_phone_num));
        } else if (!activity.counting && activity.isStandardOfPhoneNum()) {
            activity.timer = new Timer();
            activity.timer.schedule(new CountdownTask(activity), 0, 1000);
            activity.requestVerificationCode();
            activity.counting = true;
        }
    }
}
