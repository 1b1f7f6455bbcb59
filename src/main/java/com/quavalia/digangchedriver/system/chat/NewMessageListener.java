package com.quavalia.digangchedriver.system.chat;

/**
 * 消息处理 Listener
 */
public interface NewMessageListener {
    /**
     * 返回消息
     *
     * @param message 消息
     */
    void onNewMessage(Object message);
}
