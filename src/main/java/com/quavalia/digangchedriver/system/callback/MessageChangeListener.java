/*
 * Callback for a batch of chat messages at a position, and for a change in one message's state.
 */
package com.quavalia.digangchedriver.system.callback;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 系统会话Listener
 */
public interface MessageChangeListener {
    void receiver(List<EMMessage> messages, int position);

    /**
     * eemessage 的状态改变
     */
    void change(EMMessage message, Object object);
}
