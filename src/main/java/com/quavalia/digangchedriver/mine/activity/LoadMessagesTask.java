/*
 * Queries DiHKChatMessage for rows whose phoneNum equals the activity's username. It sends the
 * still-open cursor as message 11, and ChatMessageHandler reads and closes it.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.database.Cursor;
import android.os.Message;

class LoadMessagesTask implements Runnable {

	final OnlineCustomerServiceActivity activity;
	
	LoadMessagesTask(OnlineCustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Cursor cursor = activity.dataBaseUtil.select(
				"DiHKChatMessage", new String[] {
						"messageContent", "messageType", "messageTime", "isNeed" },
				"phoneNum=?", new String[] { activity.username },
				null, null, null, null);
		Message msg = activity.handler.obtainMessage();
		msg.what = 11;
		msg.obj = cursor;
		activity.handler.sendMessage(msg);
	}

}
