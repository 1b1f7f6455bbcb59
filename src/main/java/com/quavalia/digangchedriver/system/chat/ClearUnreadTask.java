/*
 * Runnable that clears a user's unread messages in one conversation through the MessageManager,
 * then reports a fixed confirmation string to an optional callback.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class ClearUnreadTask implements Runnable{
    final MessageManager chatManager;
    final String username;
    final String conversationId;
    final ResultCallback callback;
    ClearUnreadTask(MessageManager chatManager,String username,String conversationId,ResultCallback callback){
        this.chatManager = chatManager;
        this.username =username;
        this.conversationId=conversationId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Clearing always happens, even with no callback; the callback fires only after this call
        // returns.
        chatManager.clearUnReadMessage(username,conversationId);
        if (callback!=null){
            callback.result("清除成功！");
        }
    }
}
