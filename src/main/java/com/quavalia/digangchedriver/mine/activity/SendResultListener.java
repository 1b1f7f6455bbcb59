/*
 * Runs after a chat send attempt in OnlineCustomerServiceActivity. On success it builds a type "2"
 * MessageBean from the input box and decides its time label against the newest message. It then
 * posts a SaveMessageTask to the activity handler. On failure it only shows a toast.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.TextUtils;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.callback.SendResultCallback;
import com.quavalia.digangchedriver.system.sendresult.SendResult;
import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * Records a sent text: it is listed, saved, and flagged to show its time when three minutes have
 * passed. With no driverHelper, nothing is listed or saved.
 */
class SendResultListener implements SendResultCallback {

	final OnlineCustomerServiceActivity activity;

	SendResultListener(OnlineCustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void result(SendResult sendResult) {
		//如果离最新一条消息时间超过了3分钟，则显示时间
		activity.lastLoadTime = BaseApplication.spUtil.getSPValue(
				BaseApplication.appContext.getString(R.string.last_load_message_time), (long) 0);
		/**
		 * 信息已经成功发送出去，则将内容和时间添加进入，
		 * 然后判断是否超过三分钟，超过则显示时间，然后保存到数据库
		 */
		if (sendResult.isSendSuccessfully()) {
			MessageBean message = new MessageBean();
			message.setMessageType("2");
			message.setMessageContent(activity.etInput.getText()
					.toString());
			if (activity.messages.size() > 0) {
				MessageBean messageBean = activity.messages
						.get(activity.messages.size() - 1);
				activity.lastLoadTime = Long.valueOf(messageBean.getMessageTime());
			}

			long currentTime = System.currentTimeMillis();
			message.setMessageTime(currentTime + "");

			// 180000 ms is three minutes. With the last message at 1,000,000 and now at 1,200,000,
			// the gap of 200,000 turns the label on.
			if ((currentTime - activity.lastLoadTime) >= 180000) {
				message.setIsNeed(true);
				activity.lastLoadTime = currentTime;
			} else {
				message.setIsNeed(false);
			}
			/*
			 * 以电话号码作为唯一标识，保存信息到数据库中
			 */
			if (BaseApplication.driverHelper != null) {
				if (!TextUtils.isEmpty(BaseApplication.driverHelper.getMobile())) {
					message.setPhoneNum(BaseApplication.driverHelper.getMobile());
				}
				if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
					// The username is assigned after the mobile number, so when both are non-empty
					// the username becomes the row key.
					message.setPhoneNum(BaseApplication.driverHelper.getUsername());
				}
				/*
				 * 更新消息列表，并清空消息输入框
				 */
				activity.messages.add(message);

				activity.handler.post(new SaveMessageTask(activity, message));

				activity.adapter.notifyDataSetChanged();
				activity.etInput.setText("");
				// The send time is saved even when no label was shown, so the next empty-list
				// check compares against this message.
				BaseApplication.spUtil.putSPValue(activity.getString(R.string.last_load_message_time), currentTime);
			}
			
		}else{
			ToastUtil.show(activity, "消息发送失败!");
		}
	}

}
