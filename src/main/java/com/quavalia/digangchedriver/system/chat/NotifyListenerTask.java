/*
 * Runnable that delivers one stored message to one listener when run; which thread that is depends
 * on where the task is posted.
 */
package com.quavalia.digangchedriver.system.chat;

/**
 * 在主线程回调消息监听
 */
class NotifyListenerTask implements Runnable {
    final NewMessageListener listener;
    final Object message;

    NotifyListenerTask(NewMessageListener listener, Object message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onNewMessage(message);
    }
}
