/*
 * Runs a lookup of one user's total message count when executed and passes the count to the
 * callback, so the query can run off the calling thread.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class AllCountTask implements Runnable{
    final MessageManager chatManager;
    final ResultCallback callback;
    final String username;
    AllCountTask(MessageManager chatManager,ResultCallback callback,String username){
        this.chatManager = chatManager;
        this.callback = callback;
        this.username =username;
    }
    @Override
    public void run() {
        // A null callback skips the lookup entirely, because the query sits inside this check.
        if (callback!=null){
            callback.result(chatManager.getAllMsgCount(username));
        }
    }
}
