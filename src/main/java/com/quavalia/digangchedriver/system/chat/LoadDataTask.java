/*
 * Runnable that loadAllGroupsAndConversations runs on a new thread, loading groups first and
 * conversations second.
 */
package com.quavalia.digangchedriver.system.chat;

class LoadDataTask implements Runnable {
    final EmClientManager manager;

    LoadDataTask(EmClientManager manager) {
        this.manager = manager;
    }

    public void run() {
        this.manager.loadAllGroups();
        this.manager.loadAllConversations();
    }
}
