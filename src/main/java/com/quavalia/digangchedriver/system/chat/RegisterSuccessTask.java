package com.quavalia.digangchedriver.system.chat;

import android.widget.Toast;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.LoginActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class RegisterSuccessTask implements Runnable {
    final RegisterTask task;

    RegisterSuccessTask(RegisterTask task) {
        this.task = task;
    }

    /**
     * Does nothing if the activity is finishing. Otherwise it shows a short toast, opens
     * LoginActivity and closes the current screen.
     */
    public void run() {
        if (!this.task.activity.isFinishing()) {
            Toast.makeText(this.task.activity, this.task.activity.getResources().getString(R.string.register_success), Toast.LENGTH_SHORT).show();
            ActivityUtils.gotoActivity(this.task.activity, LoginActivity.class);
            this.task.activity.finish();
        }
    }
}
