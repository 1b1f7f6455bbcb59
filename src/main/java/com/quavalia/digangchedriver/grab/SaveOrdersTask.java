/*
 * Background task that writes every order in orderList to the cache table, keyed by order number
 * with read state "0". It then posts message 21 so the handler reloads the current page from the
 * table.
 */
package com.quavalia.digangchedriver.grab;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.util.HandlerUtils;

class SaveOrdersTask implements Runnable {
    final GrabOrderFragment fragment;

    SaveOrdersTask(GrabOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        for (int i = 0; i < fragment.orderList.size(); i++) {
            fragment.dataBaseUtil.insert(false, "DiHkGrabOrder",
                    new String[]{"grabOrderId", "grabOrderJson", "grabOrderReadState"},
                    new String[]{fragment.orderList.get(i).getOrder_number(),
                            JSON.toJSONString(fragment.orderList.get(i)), "0"}
            );
        }
        // The reload happens only after all inserts, so the page reflects the rows just written.
        HandlerUtils.sendMessage(fragment.handler, 21);
    }
}
