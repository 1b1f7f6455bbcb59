/*
 * Fills WithdrawRecordActivity's record list from the server's JSON array of BillBean entries,
 * replacing the old contents on each non-empty success.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.mine.model.BillBean;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class WithdrawRecordCallback implements HttpCallback {
	
	final WithdrawRecordActivity activity;
	
	WithdrawRecordCallback(WithdrawRecordActivity activity){
		this.activity = activity;
	}

	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 httpResponse2) {
		// The pull-to-refresh spinner stops first, so it also stops on failures and on empty
		// answers.
		activity.withdrawRecordPullListView.onRefreshComplete();
		if (httpResponse2.isSuccess()) {
			String tempRet = (String) httpResponse2.getData();
			if (StringUtils.isEmpty(tempRet)) {
				// An empty answer shows the no-data state but keeps any records already listed.
				activity.withdrawRecordPullListView.notData();
			} else {
				activity.records.clear();
				activity.records.addAll(JSON.parseArray(tempRet, BillBean.class));
				activity.recordAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.show(activity, httpResponse2.getInfo());
		}
	}

}
