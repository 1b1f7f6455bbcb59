/*
 * Timer task whose every run sends a what-21 message to the activity's handler, so the countdown
 * step runs in BindingBankCountdownHandler instead of on the timer thread.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Message;

import java.util.TimerTask;

class BindingBankCountdownTask extends TimerTask {
    final BindingBankActivity activity;

    BindingBankCountdownTask(final BindingBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Message message = activity.handler.obtainMessage();
        message.what = 21;
        activity.handler.sendMessage(message);
    }
}
