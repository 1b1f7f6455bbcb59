/*
 * Runnable that reads one user's message count from the in-memory store via the MessageManager and
 * passes it to the callback.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class RamCountTask implements Runnable{
    final MessageManager chatManager;
    final ResultCallback callback;
    final String username;
    RamCountTask(MessageManager chatManager,ResultCallback callback,String username){
        this.chatManager = chatManager;
        this.callback = callback;
        this.username =username;
    }
    @Override
    public void run() {
        // A null callback means no count is read.
        if (callback!=null){
            callback.result(chatManager.getAllMsgCountFromRAM(username));
        }
    }
}
