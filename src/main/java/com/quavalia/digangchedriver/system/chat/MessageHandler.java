/*
 * Turns messages queued by MessageManager.sendToHandler into listener calls on the handler's
 * looper thread, so listener code runs there rather than on the thread that posted. The manager's
 * listener and resultListener are read each time a message is handled, so a listener set or
 * cleared after posting decides what happens to it.
 */
package com.quavalia.digangchedriver.system.chat;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.system.sendresult.SendResult;

import java.util.List;

class MessageHandler extends Handler {
    final MessageManager manager;

    MessageHandler(MessageManager manager) {
        this.manager = manager;
    }

    // Codes 11-14 forward received messages with types 1-4; 21 forwards a send result.
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null) {
            switch (msg.what) {
                case 11:
                    if (this.manager.listener != null) {
                        // msg.obj must be a List, or this cast throws ClassCastException; element
                        // types are not checked here.
                        this.manager.listener.receiver((List) msg.obj, 1);
                        return;
                    }
                    return;
                case 12:
                    if (this.manager.listener != null) {
                        this.manager.listener.receiver((List) msg.obj, 2);
                        return;
                    }
                    return;
                case 13:
                    if (this.manager.listener != null) {
                        this.manager.listener.receiver((List) msg.obj, 3);
                        return;
                    }
                    return;
                case 14:
                    if (this.manager.listener != null) {
                        this.manager.listener.receiver((List) msg.obj, 4);
                        return;
                    }
                    return;
                case 21:
                    if (this.manager.resultListener != null) {
                        // msg.obj must be a SendResult, as the send callbacks post.
                        this.manager.resultListener.result((SendResult) msg.obj);
                        return;
                    }
                    return;
                // Unknown codes are ignored.
                default:
                    return;
            }
        }
    }
}
