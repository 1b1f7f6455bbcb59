/*
 * Background task that reads one page of cached orders from the table and posts the open cursor to
 * the fragment's handler as message 31.
 */
package com.quavalia.digangchedriver.grab;

import android.database.Cursor;

import com.quavalia.digangchedriver.system.util.HandlerUtils;

class LoadOrdersTask implements Runnable {
    final GrabOrderFragment fragment;

    LoadOrdersTask(GrabOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Builds the SQL LIMIT clause as "offset,count". For example, pageStart 20 and pageSize 10
        // give "20,10", which selects rows 21 to 30.
        String limit = fragment.pageStart + "," + fragment.pageSize;
        Cursor cursor = fragment.dataBaseUtil.select("DiHkGrabOrder",
                new String[]{"grabOrderId", "grabOrderJson", "grabOrderReadState"},
                null, null, null, null, null, limit);

        HandlerUtils.sendMessage(fragment.handler, 31, cursor);
    }
}
