/*
 * Runnable that imports a list of messages through the MessageManager, then reports a fixed
 * confirmation string to the callback if one exists.
 */
package com.quavalia.digangchedriver.system.chat;

import com.quavalia.digangchedriver.system.callback.ResultCallback;

import java.util.List;

class ImportMessagesTask implements Runnable{
    final MessageManager chatManager;
    final List messages;
    final ResultCallback callback;
    ImportMessagesTask(MessageManager chatManager,List messages,ResultCallback callback){
        this.chatManager = chatManager;
        this.messages = messages;
        this.callback = callback;
    }
    @Override
    public void run() {
        // The import runs even when the callback is null.
        chatManager.importMessages(messages);
        if (callback!=null){
            callback.result("导入成功");
        }
    }
}
