/*
 * Handles two kinds of message for OnlineCustomerServiceActivity. Message 11 carries a cursor of
 * stored chat rows from LoadMessagesTask. The handler turns those rows into MessageBean entries,
 * appends them to the activity's shared messages list, refreshes the adapter and scrolls to the
 * end. Message 41 comes from ChatConnectCallback after a failed call and logs in again.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.chat.EmClientManager;

import java.util.ArrayList;
import java.util.List;

class ChatMessageHandler extends Handler {

	final OnlineCustomerServiceActivity activity;
	
	ChatMessageHandler(OnlineCustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 11:
			if (msg.obj != null) {
				// The pull-to-refresh spinner stops as soon as a cursor arrives, even when the
				// cursor holds no rows.
				activity.listView.onRefreshComplete();
				Cursor tempCursor = (Cursor) msg.obj;
				List<MessageBean> tempMessages = new ArrayList<MessageBean>();
				if (tempCursor != null && tempCursor.getCount() > 0) {
					// Fewer than 10 rows is taken as the last page. With 7 rows, loaded becomes
					// true and pull-to-refresh is turned off, but those 7 rows are still added to
					// the list.
					if(tempCursor.getCount()<10){//说明剩下的条数不够一页了
						activity.loaded =true;//下拉刷新不工作
						activity.listView.setPullToRefreshEnabled(false);
					}
					while (tempCursor.moveToNext()) {
						MessageBean tempMessage = new MessageBean();
						tempMessage.setMessageContent(tempCursor.getString(tempCursor.getColumnIndex("messageContent")));
						tempMessage.setMessageType(tempCursor.getString(tempCursor.getColumnIndex("messageType")));
						tempMessage.setMessageTime(tempCursor.getString(tempCursor.getColumnIndex("messageTime")));
						String isNeed = tempCursor.getString(tempCursor.getColumnIndex("isNeed"));
						// Only the stored string "0" turns the time label off; "1" or any other
						// value turns it on.
						if(isNeed.equals("0")){
							tempMessage.setIsNeed(false);
						}else{
							tempMessage.setIsNeed(true);
						}
						tempMessages.add(tempMessage);
					}
					if (tempMessages != null && tempMessages.size() > 0) {
						activity.messages.addAll(tempMessages);
						activity.adapter.notifyDataSetChanged();
					}
					activity.listView.getRefreshableView().setSelection(activity.messages.size() - 1);
				}else{//没有记录了，说明加完了
					activity.loaded = true;//不用再加载了
					activity.listView.setPullToRefreshEnabled(false);
				}
				// The cursor is closed here once it has been read, on both the rows path and the
				// no-rows path.
				tempCursor.close();
			}
			break;
		case 41:
			// Logs in again with the stored username and the saved login password.
			EmClientManager.getInstance().login(
					BaseApplication.driverHelper.getUsername(),
					BaseApplication.spUtil.getSPValue(
							activity.getString(R.string.dgc_password),
							""), new ChatLoginCallback(this));
			break;
		default:
			break;
		}
	}
}
