/*
 * Turns a failed account creation into a short toast. RegisterTask posts it to the activity's UI
 * thread after createAccount throws a HyphenateException.
 */
package com.quavalia.digangchedriver.system.chat;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;
import com.quavalia.digangchedriver.R;

class RegisterErrorTask implements Runnable {
    final RegisterTask task;
    /**
     * Only the exception's error code and message text are read.
     */
    final HyphenateException e;

    RegisterErrorTask(RegisterTask task, HyphenateException e) {
        this.task = task;
        this.e = e;
    }

    /**
     * This relies on the manager's context having been stored by an earlier init call. If init
     * never ran, context is null and building any of these toasts fails.
     */
    public void run() {
        // Maps createAccount error codes to strings: 2, 203, 202 and 205 get dedicated messages.
        // Any other code appends the exception text to the generic failure message. Toasts use the
        // manager's context, not the activity.
        int errorCode = this.e.getErrorCode();
        if (errorCode == 2) {
            Toast.makeText(this.task.manager.context, this.task.manager.context.getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
        } else if (errorCode == 203) {
            Toast.makeText(this.task.manager.context, this.task.manager.context.getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
        } else if (errorCode == 202) {
            Toast.makeText(this.task.manager.context, this.task.manager.context.getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
        } else if (errorCode == 205) {
            Toast.makeText(this.task.manager.context, this.task.manager.context.getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
        } else {
            // For example, code 204 matches none of the branches, so the toast shows the
            // Registration_failed string followed directly by the exception message, with no
            // separator.
            Toast.makeText(this.task.manager.context, this.task.manager.context.getResources().getString(R.string.Registration_failed) + this.e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
