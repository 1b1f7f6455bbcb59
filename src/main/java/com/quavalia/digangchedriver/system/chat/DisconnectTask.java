/*
 * Shows a short toast on the UI thread explaining why the chat connection dropped.
 * ConnectionListener.onDisconnected builds it with the SDK error code and runs it through
 * runOnUiThread.
 */
package com.quavalia.digangchedriver.system.chat;

import android.widget.Toast;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ApkInstaller;

class DisconnectTask implements Runnable {
    /**
     * The listener's context supplies both the strings and the toast host, so it must be the
     * Activity that ConnectionListener casts.
     */
    final ConnectionListener listener;
    final int errorCode;


    DisconnectTask(ConnectionListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    public void run() {
        // 207 and 206 get dedicated messages. Other codes depend on network state: a reachable
        // network shows connection_conflict, otherwise a resource given by its raw id.
        if (this.errorCode == 207) {
            Toast.makeText(this.listener.context, this.listener.context.getString(R.string.signing_information), Toast.LENGTH_SHORT).show();
        } else if (this.errorCode == 206) {
            Toast.makeText(this.listener.context, this.listener.context.getString(R.string.account_has_been_deleted), Toast.LENGTH_SHORT).show();
        } else if (ApkInstaller.checkNetworkState(this.listener.context)) {
            Toast.makeText(this.listener.context, this.listener.context.getString(R.string.connection_conflict), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.listener.context, this.listener.context.getString(2131099691), Toast.LENGTH_SHORT).show();
        }
    }
}
