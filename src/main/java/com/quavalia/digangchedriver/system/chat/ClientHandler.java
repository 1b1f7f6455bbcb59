/*
 * Handler owned by EmClientManager that keeps a reference back to it; handleMessage only calls the
 * base Handler, so no message is acted on.
 */
package com.quavalia.digangchedriver.system.chat;

import android.os.Handler;
import android.os.Message;

class ClientHandler extends Handler {
    final EmClientManager manager;

    ClientHandler(EmClientManager manager) {
        this.manager = manager;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
