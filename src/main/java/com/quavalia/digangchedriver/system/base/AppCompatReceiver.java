/*
 * Forwards every broadcast it receives to the owning BaseAppCompatActivity's handleBroadcast, so
 * subclasses override that hook instead of writing their own receiver.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AppCompatReceiver extends BroadcastReceiver {

    final BaseAppCompatActivity activity;

    AppCompatReceiver(BaseAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleBroadcast(context, intent);
    }
}
