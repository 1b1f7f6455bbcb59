/*
 * Writes one chat message as a row of DiHKChatMessage, keyed by its phone number, so that
 * LoadMessagesTask can read it back later.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.mine.model.MessageBean;

class SaveMessageTask implements Runnable {

	final OnlineCustomerServiceActivity activity;
	final MessageBean message;
	
	SaveMessageTask(OnlineCustomerServiceActivity activity, MessageBean message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		// The two branches differ only in the isNeed column: "1" when the time label is shown, "0"
		// otherwise. This matches how ChatMessageHandler reads the column back.
		if (message.isNeed()) {// 需要显示时间
			activity.dataBaseUtil
					.insert(true,
							"DiHKChatMessage",
							new String[] {"phoneNum", "messageContent",
									"messageType", "messageTime", "isNeed" },
							new String[] {
									message.getPhoneNum(),
									message.getMessageContent(),
									message.getMessageType(),
									message.getMessageTime(),
									"1" });
		} else {
			activity.dataBaseUtil
					.insert(true,
							"DiHKChatMessage",
							new String[] { "phoneNum", "messageContent",
									"messageType", "messageTime", "isNeed"  },
							new String[] {
									message.getPhoneNum(),
									message.getMessageContent(),
									message.getMessageType(),
									message.getMessageTime(),
									"0" });
		}
	}

}
