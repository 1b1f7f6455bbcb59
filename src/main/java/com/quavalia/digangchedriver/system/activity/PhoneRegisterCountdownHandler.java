/*
 * Drives the resend countdown on the get-code button. Each message 21 either shows the remaining
 * seconds and decrements them, or, at zero, ends the countdown and restores the button. Ending the
 * countdown clears codeSent, which lets PhoneNumberTextWatcher update the button again.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;

class PhoneRegisterCountdownHandler extends Handler {
    final PhoneRegisterActivity activity;

    PhoneRegisterCountdownHandler(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 21:
                // Starting from 60, successive messages show 60, 59 and so on down to 1, and the
                // message after 1 finds 0 and resets.
                if (activity.countdownSeconds > 0) {
                    activity.registerBtnGetVerificationCode.setSelected(true);
                    activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492913));
                    activity.registerBtnGetVerificationCode.setText("重试（" + activity.countdownSeconds + "秒后）");
                    --activity.countdownSeconds;
                } else {
                    activity.codeSent = false;
                    // countdownTimer is dereferenced here, so it must still be set when the count
                    // reaches zero. It is then nulled and the seconds restored to 60, ready for
                    // the next send.
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                    activity.countdownSeconds = 60;

                    activity.registerBtnGetVerificationCode.setSelected(false);
                    activity.registerBtnGetVerificationCode.setTextColor(activity.getResources().getColor(2131492965));
                    activity.registerBtnGetVerificationCode.setText(activity.getString(2131099808));
                }
                break;

            default:
                break;
        }
    }
}
