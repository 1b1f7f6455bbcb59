/*
 * Broadcast receiver that forwards each received context and intent unchanged to
 * MainActivity.handleBroadcast.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleBroadcast(context, intent);
    }
}
