package com.quavalia.digangchedriver.system.chat;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.hyphenate.EMConnectionListener;
import com.quavalia.digangchedriver.R;

/**
 * context must be an Activity because onConnected and onDisconnected cast it to post to the UI thread.
 */
public class ConnectionListener implements EMConnectionListener {
    Context context;

    public ConnectionListener(Context context) {
        this.context = context;
    }

    public void onConnected() {
        // The SDK calls this on its own thread, so the toast is posted to the UI thread.
        ((Activity) this.context).runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(ConnectionListener.this.context, ConnectionListener.this.context.getString(R.string.trying_to_login), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onDisconnected(int error) {
        ((Activity) this.context).runOnUiThread(new DisconnectTask(this, error));
    }
}
