/*
 * Appends each new chat message to OnlineCustomerServiceActivity's list, hands the list back to
 * the adapter and scrolls to the last row.
 */
package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.chat.NewMessageListener;

class IncomingMessageListener implements NewMessageListener {

	final OnlineCustomerServiceActivity activity;
	
	IncomingMessageListener(OnlineCustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNewMessage(Object message) {
		// The incoming object must be a MessageBean; any other type fails this cast.
		activity.messages.add((MessageBean) message);
		activity.adapter.setData(activity.messages);
		activity.listView.getRefreshableView().setSelection(activity.messages.size() - 1);
	}

}
