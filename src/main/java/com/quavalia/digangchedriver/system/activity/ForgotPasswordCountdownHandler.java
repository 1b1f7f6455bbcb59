/*
 * Handler that drives the resend-code countdown on the forgot-password screen. While the counter
 * is above zero, each message 21 shows the remaining seconds on the greyed, selected code button
 * and decrements the counter. Once the counter reaches zero, the handler stops and drops the
 * timer, resets the counter to 60 and restores the button.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.R;

class ForgotPasswordCountdownHandler extends Handler {
        final ForgotPasswordActivity activity;
        ForgotPasswordCountdownHandler(ForgotPasswordActivity activity){
            this.activity=activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 21:
                    // Clearing the counting flag here makes the code count as expired for reset
                    // and lets the send button start a new countdown.
                    if (activity.countdown <= 0) {
                        activity.counting = false;
                        activity.timer.cancel();
                        activity.timer = null;
                        activity.countdown = 60;
                        activity.getCodeBtn.setSelected(false);
                        activity.getCodeBtn.setTextColor(activity.getResources().getColor(R.color.normal_color));
                        activity.getCodeBtn.setText(activity.getString(R.string.get_code));
                    } else {
                        activity.getCodeBtn.setSelected(true);
                        activity.getCodeBtn.setTextColor(activity.getResources().getColor(R.color.color_gray));
                        activity.getCodeBtn.setText("重试（" + activity.countdown + "秒后）");
                        // Starting at 60, the button shows 60 down to 1; the tick after 1 finds 0
                        // and takes the reset branch.
                        activity.countdown--;
                    }
                    break;
                default:
                    break;
            }
        }
    }
