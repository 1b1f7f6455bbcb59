/*
 * Adapts SDK message events to the MessageManager. Each of the four list events is forwarded with
 * its own code: 11 received, 12 command, 13 read ack, 14 delivery ack. Message-change events are
 * dropped.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

class ListenerAdapter implements EMMessageListener {
    final MessageManager chatManager;

    ListenerAdapter(MessageManager chatManager) {
        this.chatManager = chatManager;
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        chatManager.sendToHandler(list, 12);
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        chatManager.sendToHandler(list, 14);
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
        chatManager.sendToHandler(list, 13);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        chatManager.sendToHandler(list, 11);
    }
}
