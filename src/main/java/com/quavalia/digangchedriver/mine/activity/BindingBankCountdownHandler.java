/*
 * Runs the verification-code button countdown on BindingBankActivity, one step per message whose
 * what is 21, as sent by BindingBankCountdownTask. While countdownSeconds is positive, each step
 * shows the remaining seconds on the selected button and decrements the count. At zero it cancels
 * and drops the timer, clears isCounting, resets the count to 60 and restores the unselected look.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Handler;
import android.os.Message;

class BindingBankCountdownHandler extends Handler {
    final BindingBankActivity activity;

    BindingBankCountdownHandler(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 21:
                // Example: from 60, sixty messages show 60 down to 1 and leave the count at 0; the
                // sixty-first message takes this reset branch.
                if (activity.countdownSeconds <= 0) {
                    activity.isCounting = false;
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                    activity.countdownSeconds = 60;
                    activity.registerBtnGetVerificationCode.setSelected(false);
                    activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492965));
                    activity.registerBtnGetVerificationCode.setText(activity.getString(2131099808));
                    return;
                }
                activity.registerBtnGetVerificationCode.setSelected(true);
                activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492913));
                activity.registerBtnGetVerificationCode.setText("重试（" + activity.countdownSeconds + "秒后）");
                --activity.countdownSeconds;
        }
    }
}
