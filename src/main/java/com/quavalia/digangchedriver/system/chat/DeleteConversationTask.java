/*
 * Runnable that deletes one conversation through the MessageManager, then passes a fixed message
 * string to the callback if one was supplied.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class DeleteConversationTask implements Runnable{
    final MessageManager chatManager;
    final String conversationId;
    final ResultCallback callback;
    DeleteConversationTask(MessageManager chatManager,String conversationId,ResultCallback callback){
        this.chatManager = chatManager;
        this.conversationId = conversationId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Deletion runs even when the callback is null.
        chatManager.deleteConversation(conversationId);
        if (callback!=null){
            callback.result("聊天记录成功！");
        }
    }
}
