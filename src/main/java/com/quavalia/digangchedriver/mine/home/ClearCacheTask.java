/*
 * Runnable that, when TaskExecutor runs it for clearGrabOrderCache, empties the DiHkGrabOrder
 * table through the DataBaseUtil given at construction.
 */
package com.quavalia.digangchedriver.mine.home;

import com.quavalia.digangchedriver.system.db.DataBaseUtil;

class ClearCacheTask implements Runnable {

    final MineFragment fragment;
    final DataBaseUtil dataBaseUtil;

    ClearCacheTask(MineFragment fragment, DataBaseUtil dataBaseUtil) {
        this.fragment = fragment;
        this.dataBaseUtil = dataBaseUtil;
    }

    @Override
    public void run() {
        dataBaseUtil.clear(true, "DiHkGrabOrder");
    }
}
