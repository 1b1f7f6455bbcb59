/*
 * Sends the typed text as a chat message through the activity's chatManageUtil. It sends only when
 * the driver session has a target chat id and the input box is not empty.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.StringUtils;

class SendMessageClickListener implements View.OnClickListener {

	final OnlineCustomerServiceActivity activity;

	SendMessageClickListener(OnlineCustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (BaseApplication.driverHelper != null
				&& !TextUtils.isEmpty(BaseApplication.driverHelper
						.getHuanxin_msg())&&!StringUtils.isEmpty(activity.etInput.getText().toString())) {
			// Only the recipient id is trimmed; the message text is sent exactly as typed.
			activity.chatManageUtil.sendTextMessage(activity.etInput.getText()
					.toString(), BaseApplication.driverHelper.getHuanxin_msg()
					.trim());
		}
	}

}
