/*
 * Runnable that asks the MessageManager to load a page of one user's messages from the database,
 * starting from startMsgId and sized by pageSize, and hands the page to the callback.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

class LoadMoreMessagesTask implements Runnable{
    final MessageManager chatManager;
    final ResultCallback callback;
    final String username;
    final String startMsgId;
    final int pageSize;
    LoadMoreMessagesTask(MessageManager chatManager,ResultCallback callback,String username,String startMsgId,int pageSize){
        this.chatManager = chatManager;
        this.callback = callback;
        this.username =username;
        this.startMsgId = startMsgId;
        this.pageSize= pageSize;
    }
    @Override
    public void run() {
        // The database read happens only when a callback exists to receive it.
        if (callback!=null){
            callback.result(chatManager.loadMoreMsgFromDB(username,startMsgId,pageSize));
        }
    }
}
