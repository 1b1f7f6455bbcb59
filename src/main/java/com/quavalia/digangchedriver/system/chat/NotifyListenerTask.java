package com.quavalia.digangchedriver.system.chat;

/**
 * 在主线程回调消息监听
 */
class NotifyListenerTask implements Runnable {
    final MyMessageListener listener;
    final Object message;

    NotifyListenerTask(MyMessageListener listener, Object message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onMyListener(message);
    }
}
