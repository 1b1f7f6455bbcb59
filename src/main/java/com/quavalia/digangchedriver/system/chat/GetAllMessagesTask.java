/*
 * Runnable that fetches all messages for one user from the MessageManager and delivers them
 * through the callback when run.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class GetAllMessagesTask implements Runnable{
    final MessageManager chatManager;
    final ResultCallback callback;
    final String username;
    GetAllMessagesTask ( MessageManager chatManager,ResultCallback callback,String username){
        this.chatManager = chatManager;
        this.callback = callback;
        this.username =username;
    }
    @Override
    public void run() {
        // Without a callback, nothing is fetched.
        if (callback!=null){
            callback.result(chatManager.getAllMessages(username));
        }
    }
}
