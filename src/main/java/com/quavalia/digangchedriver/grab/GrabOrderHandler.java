/*
 * Runs on the fragment's handler and turns background results into UI updates. Message 21 asks for
 * the current page to be loaded from the database. Message 31 carries the Cursor produced by
 * LoadOrdersTask, whose rows are parsed as JSON orders into orderList. The refreshing flag decides
 * whether the page replaces or extends the list. Afterwards the list view is told whether rows
 * exist or the data is exhausted. This handler is always responsible for closing the cursor it
 * receives.
 */
package com.quavalia.digangchedriver.grab;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.order.model.OrderInfo;

class GrabOrderHandler extends Handler {
    final GrabOrderFragment fragment;
    GrabOrderHandler(GrabOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // reload the current page from the local database
            case 21:
                fragment.loadOrdersFromDb();
                break;
            // cursor with the loaded page of orders
            case 31:
                // If the view is already unbound, the UI work is skipped but the cursor is still
                // closed below.
                if (msg.obj != null && fragment.unfinishedPullListView != null) {
                    fragment.unfinishedPullListView.onRefreshComplete();
                    Cursor cursor = (Cursor) msg.obj;
                    if (cursor != null && cursor.getCount() > 0) {
                        // The list is cleared only once rows exist, so a failed refresh does not
                        // blank it until the empty case below.
                        if (fragment.refreshing)
                            fragment.orderList.clear();
                        while (cursor.moveToNext()) {
                            String json = cursor.getString(cursor.getColumnIndex("grabOrderJson"));
                            if (!TextUtils.isEmpty(json)) {
                                OrderInfo info = JSON.parseObject(
                                        json, OrderInfo.class);
                                String readState = cursor.getString(cursor.getColumnIndex("grabOrderReadState"));
                                // Rows without a read state are skipped. SaveOrdersTask always
                                // writes "0", so rows it inserted pass this check.
                                if (info != null && !TextUtils.isEmpty(readState)) {
                                    info.setReadState(readState);
                                    fragment.orderList.add(info);
                                }
                            }
                        }
                        if (fragment.orderList.size() <= 0) {
                            fragment.unfinishedPullListView.notData();
                        }
                        fragment.adapter.notifyDataSetChanged();
                        // The cursor is closed here and the break skips the close at the end of
                        // the case. Without the break it would be closed twice.
                        cursor.close();
                        break;
                    }
                    // An empty page means either the refreshed table is empty or a pull-up ran
                    // past the last row. Only a refresh clears what is shown.
                    if (fragment.refreshing) {
                        fragment.orderList.clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                    if (fragment.orderList.size() > 0)
                        fragment.unfinishedPullListView.onRefreshCompleteAndAll();
                    else fragment.unfinishedPullListView.notData();
                }
                // Reached for an empty cursor or an unbound view, so those cursors are closed too.
                if (msg.obj != null)
                    ((Cursor) msg.obj).close();
                break;
        }
    }
}
