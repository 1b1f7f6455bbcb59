/*
 * A Runnable that writes one MessageBean as a row of DiHKChatMessage through the owner's dbUtil.
 * The bean's flag is stored as the string "1" or "0".
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.mine.model.MessageBean;

/**
 * 插入聊天信息任务
 */
class InsertMessageTask implements Runnable {
    final ChatMessageListener owner;
    final MessageBean message;

    InsertMessageTask(ChatMessageListener owner, MessageBean message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The two branches differ only in the isNeed value. The owner's dbUtil must be non-null
        // when this runs, which saveMessage ensures before queuing the task.
        if (message.isNeed()) {
            owner.dbUtil.insert(true, "DiHKChatMessage", new String[]{"phoneNum", "messageContent", "messageType", "messageTime", "isNeed"},
                    new String[]{message.getPhoneNum(), message.getMessageContent(), message.getMessageType(), message.getMessageTime(), "1"});
        } else {
            owner.dbUtil.insert(true, "DiHKChatMessage", new String[]{"phoneNum", "messageContent", "messageType", "messageTime", "isNeed"},
                    new String[]{message.getPhoneNum(), message.getMessageContent(), message.getMessageType(), message.getMessageTime(), "0"});
        }
    }
}
