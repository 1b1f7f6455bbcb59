/*
 * Handles the reply to the new-order request. On success it first stores the request timestamp so
 * the next request asks only for newer orders. When there are new orders, it caches the raw JSON
 * in preferences, appends the parsed orders to the list and starts SaveOrdersTask. That task
 * reloads from the database when it finishes. Otherwise, on failure or when nothing is new, it
 * posts message 21 so the list is rebuilt from the table.
 */
package com.quavalia.digangchedriver.grab;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.HandlerUtils;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class OrderListCallback implements HttpCallback {
    final GrabOrderFragment fragment;
    /**
     * Request start time in seconds, recorded before the request is sent.
     */
    final String timestamp;

    OrderListCallback(GrabOrderFragment fragment, String timestamp) {
        this.fragment = fragment;
        this.timestamp = timestamp;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(HttpResponse2 response) {
        fragment.unfinishedPullListView.onRefreshComplete();
        if (response.isSuccess()) {
            BaseApplication.spUtil.putSPValue(
                    fragment.getString(R.string.sp_neworderlist_last_request_time),
                    timestamp);
            String data = (String) response.getData();

            // A reply of "ok" (in any case), or empty data, means no new orders. Only real JSON
            // array data is parsed.
            if (!StringUtils.isEmpty(data) && !"ok".equalsIgnoreCase(data)) {
                BaseApplication.spUtil.putSPValue(
                        fragment.getString(R.string.sp_new_order_list),
                        data);
                // The new orders are shown at once. The reload that follows saving, with
                // refreshing true, then replaces the list with the database page.
                fragment.orderList.addAll(JSON.parseArray(
                        data, OrderInfo.class));
                fragment.adapter.notifyDataSetChanged();
                fragment.saveOrders();
            } else {
                HandlerUtils.sendMessage(fragment.handler, 21);
            }
        } else {
            ToastUtil.show(fragment.getActivity(), response.getInfo());
            HandlerUtils.sendMessage(fragment.handler, 21);
        }
    }
}
