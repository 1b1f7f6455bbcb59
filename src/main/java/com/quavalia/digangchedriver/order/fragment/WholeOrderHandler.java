/*
 * Applies a whole-order answer to WholeOrderFragment. It ends the pull indicator, stores the
 * successful data in shared preferences, and then replaces or extends the orders list. When the
 * data is empty it shows an end or empty state instead. On failure it toasts the answer's info
 * and, when nothing is shown yet, refills the list from the cache.
 */
package com.quavalia.digangchedriver.order.fragment;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class WholeOrderHandler extends Handler {

	final WholeOrderFragment fragment;

	WholeOrderHandler(WholeOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 41:
			if (msg.obj != null && fragment.isAdded()) { // a screen closed meanwhile (e.g. turned) takes no answer
				fragment.listView.onRefreshComplete();
				HttpResponse2 response = (HttpResponse2) msg.obj;
				if (response.isSuccess()) {
					String data = (String) response.getData();
					// The value is stored before the emptiness check, so an empty successful
					// answer also replaces the cached list.
					BaseApplication.spUtil.putSPValue(fragment.getString(R.string.SP_WHOLE_ORDER_DATA), data);
					if (!StringUtils.isEmpty(data)) {
						if (fragment.isRefresh) {
							fragment.orders.clear();
						}
						fragment.orders.addAll(JSON.parseArray(data,
								OrderInfo.class));
						fragment.adapter.notifyDataSetChanged();
					} else {
						// With earlier rows present, an empty page means every page has loaded;
						// otherwise the empty view is shown.
						if (fragment.orders.size() > 0) {
							fragment.listView.onRefreshCompleteAndAll();
						} else {
							fragment.listView.notData();
						}
					}
				} else {
					ToastUtil.show(fragment.getActivity(), response.getInfo());
					// Fall back to the cached list when nothing is shown yet
					if (fragment.orders.size() <= 0) {
						String data = BaseApplication.spUtil.getSPValue(fragment.getString(R.string.SP_WHOLE_ORDER_DATA), "");
						if (!StringUtils.isEmpty(data)) {
							fragment.orders.addAll(JSON.parseArray(data,
									OrderInfo.class));
							fragment.adapter.notifyDataSetChanged();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
