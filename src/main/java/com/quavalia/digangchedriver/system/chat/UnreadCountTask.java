/*
 * Runnable that gets one user's unread message count from the MessageManager and delivers it to
 * the callback when run.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class UnreadCountTask implements Runnable{
    final MessageManager chatManager;
    final ResultCallback callback;
    final String username;
    UnreadCountTask(MessageManager chatManager,ResultCallback callback,String username){
        this.chatManager = chatManager;
        this.callback = callback;
        this.username =username;
    }
    @Override
    public void run() {
        // Nothing is queried when the callback is null.
        if (callback!=null){
            callback.result(chatManager.getUnreadMsgCount(username));
        }
    }
}
