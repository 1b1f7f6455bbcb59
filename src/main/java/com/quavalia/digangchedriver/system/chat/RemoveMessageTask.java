/*
 * Runnable that removes one message, identified by user and message id, through the
 * MessageManager, then passes a fixed message string to the callback if one was given.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class RemoveMessageTask implements Runnable{
    final MessageManager chatManager;
    final String username;
    final String messageId;
    final ResultCallback callback;
    RemoveMessageTask(MessageManager chatManager,String username,String messageId,ResultCallback callback){
        this.chatManager = chatManager;
        this.username = username;
        this.messageId = messageId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Removal always runs; the callback is optional.
        chatManager.removeMessage(username,messageId);
        if (callback!=null){
            callback.result("聊天记录成功！");
        }
    }
}
