/*
 * Takes chat messages from the Hyphenate SDK and either speaks them aloud or saves and forwards
 * them. A text message whose content contains the voice-broadcast marker is passed to SpeechUtil
 * and skipped. Any other message is stamped with its time and a flag that is set when at least
 * three minutes have passed since the last flagged message. It is then inserted into the database
 * on a background task (InsertMessageTask). Its time is written to shared preferences, and the
 * new-message listener is notified on the main thread. The other SDK callbacks do nothing.
 */
package com.quavalia.digangchedriver.system.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.adapter.MessageListAdapter;
import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.db.TaskExecutor;
import com.quavalia.digangchedriver.system.speech.SpeechUtil;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信消息处理类
 */
public class ChatMessageListener implements EMMessageListener {
    private NewMessageListener listener;
    private ArrayList<MessageBean> chatList;
    private MessageListAdapter adapter;
    private PullToRefreshListView listView;
    /**
     * The last saved message time in milliseconds, read from shared preferences, or 0 when none
     * has been stored.
     */
    private long lastSaveTime = BaseApplication.spUtil.getSPValue(BaseApplication.appContext.getString(R.string.action_EMMessageService_SubscriptContent), 0L);
    /**
     * Package-private because InsertMessageTask reads it from its worker thread.
     */
    DataBaseUtil dbUtil;
    /**
     * The SDK calls onMessageReceived on its own thread; the screen's listener is called on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 数据库存储接收到的信息
     */
    private void saveMessage(MessageBean messageBean) {
        // Opened on first use and before the task is queued, so the task never sees a null helper.
        if (dbUtil == null) {
            dbUtil = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
        }
        TaskExecutor.addTask(new InsertMessageTask(this, messageBean));
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        lastSaveTime = BaseApplication.spUtil.getSPValue(BaseApplication.appContext.getString(R.string.action_EMMessageService_SubscriptContent), 0L);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MessageBean messageBean = new MessageBean();
                // Every message built here is given type "1".
                messageBean.setMessageType("1");
                EMMessage eMessage = list.get(i);
                // Only text bodies supply content; other types keep whatever content a new
                // MessageBean starts with.
                if (eMessage.getType() == EMMessage.Type.TXT) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) eMessage.getBody();
                    messageBean.setMessageContent(textMessageBody.getMessage());
                    LogUtil.logErrorMessage("EMMessageService=======================>" + textMessageBody.getMessage());
                }
                // A marked message is only spoken and is never saved, timed or passed to the
                // listener.
                if (!TextUtils.isEmpty(messageBean.getMessageContent()) && messageBean.getMessageContent().contains("语音播报")) {
                    // Speaks the text from the fifth character on, dropping the four-character
                    // marker length.
                    SpeechUtil.getSpeechUtil().speak(messageBean.getMessageContent().substring(4, messageBean.getMessageContent().length()));
                    continue;
                }
                long time = eMessage.getMsgTime();
                messageBean.setMessageTime(time + "");
                // Example: lastSaveTime 1,000,000 and a message at 1,200,000 gives a gap of
                // 200,000 ≥ 180,000, so the flag is set and lastSaveTime becomes 1,200,000. A
                // message at 1,250,000 after that is not flagged.
                if (time - lastSaveTime >= 3 * 60 * 1000) {
                    messageBean.setIsNeed(true);
                    lastSaveTime = time;
                } else {
                    messageBean.setIsNeed(false);
                }
                // This returns, so without a driver helper the rest of the batch is dropped, not
                // just this message.
                if (BaseApplication.driverHelper == null) {
                    return;
                }
                if (!TextUtils.isEmpty(BaseApplication.driverHelper.getMobile())) {
                    messageBean.setPhoneNum(BaseApplication.driverHelper.getMobile());
                }
                // When both are present, the username overwrites the mobile number as the phone
                // number.
                if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
                    messageBean.setPhoneNum(BaseApplication.driverHelper.getUsername());
                }
                //保存到数据库
                saveMessage(messageBean);
                //存储上一次保存的时间
                BaseApplication.spUtil.putSPValue(BaseApplication.appContext.getString(R.string.action_EMMessageService_SubscriptContent), time);
                //回调监听
                if (listener != null) {
                    // The listener reference is captured when posting, so a later change does not
                    // affect queued notifications.
                    mainHandler.post(new NotifyListenerTask(listener, messageBean));
                }
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage eMessage, Object o) {

    }

    public void setData(ArrayList<MessageBean> list, MessageListAdapter adapter, PullToRefreshListView listView) {
        this.chatList = list;
        this.adapter = adapter;
        this.listView = listView;
    }

    /**
     * Passing null stops notifications for later messages.
     */
    public void setOnNewMessageListener(NewMessageListener listener) {
        this.listener = listener;
    }

}
