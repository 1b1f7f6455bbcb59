/*
 * Gives the app one shared facade over the Hyphenate chat manager. It registers message listeners,
 * reads and edits local conversations, and sends text, media, location and command messages to
 * users or groups. Each query or edit method has a blocking form and an overload that starts a
 * task on a new thread with a ResultCallback and returns at once. Every send except
 * sendCustomTextMessage attaches a status callback holding a fresh SendResult. As FileSendCallback
 * shows, that callback fills the result and passes it through sendToHandler with code 21, so
 * MessageHandler hands it to resultListener on the handler's thread. Set resultListener before
 * sending, or those results are dropped.
 */
package com.quavalia.digangchedriver.system.chat;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.ChatType;
import com.hyphenate.chat.EMMessage.Type;

import com.quavalia.digangchedriver.system.callback.MessageChangeListener;
import com.quavalia.digangchedriver.system.callback.ResultCallback;
import com.quavalia.digangchedriver.system.callback.SendResultCallback;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageManager {
    private static MessageManager instance;
    /**
     * Holds only the listener from the latest addMessageListener call; an earlier one stays
     * registered with the SDK but is no longer reachable here, so removeMessageListener cannot
     * remove it.
     */
    private EMMessageListener messageListener;
    /**
     * The handler binds to the looper of the thread that first calls getInstance. That
     * thread must have a looper, and every listener and send-result callback is delivered on it.
     */
    private Handler handler = new MessageHandler(this);
    /**
     * Read by MessageHandler at dispatch time; while null, received messages posted with codes 11
     * to 14 are dropped.
     */
    MessageChangeListener listener;
    /**
     * Read by MessageHandler for code 21; while null, send results are dropped.
     */
    SendResultCallback resultListener;

    private MessageManager() {
    }

    public static synchronized MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    public void addMessageListener(EMMessageListener listener) {
        // A null listener is ignored and the previous registration stays as it is.
        if (listener != null) {
            this.messageListener = listener;
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    /**
     * Unlike the other overloads this has no null check, so a null listener still registers a new
     * adapter, and anything posted with codes 11 to 14 is then dropped.
     */
    public void addMessageListener(MessageChangeListener listener) {
        this.listener = listener;
        // A new adapter is built on each call and only the newest is kept in messageListener.
        this.messageListener = new ListenerAdapter(this);
        EMClient.getInstance().chatManager().addMessageListener(this.messageListener);
    }

    public void addMessageListener(ChatMessageListener listener) {
        if (listener != null) {
            this.messageListener = listener;
            EMClient.getInstance().chatManager().addMessageListener(this.messageListener);
        }
    }

    /**
     * Marks the conversation read (when userId has one), then the given message, then every
     * conversation. The net effect is that all conversations end up read.
     */
    public void clearUnReadMessage(String userId, String msgId) {
        // Looks up by id alone, with no conversation type, unlike getAllMessages.
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (emConversation != null) {
            emConversation.markAllMessagesAsRead();
            emConversation.markMessageAsRead(msgId);
        }
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
    }

    public void clearUnReadMessage(String userId, String msgId, ResultCallback resultCallback) {
        new Thread(new ClearUnreadTask(this, userId, msgId, resultCallback)).start();
    }

    public void deleteConversation(String userId) {
        // The true flag also removes the conversation's stored messages, not only the conversation
        // entry.
        EMClient.getInstance().chatManager().deleteConversation(userId, true);
    }

    public void deleteConversation(String userId, ResultCallback resultCallback) {
        new Thread(new DeleteConversationTask(this, userId, resultCallback)).start();
    }

    public List<EMMessage> getAllMessages(String userId) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversationType.Chat);
        if (emConversation != null) {
            return emConversation.getAllMessages();
        }
        // A missing conversation gives null, not an empty list, so callers must check for it.
        return null;
    }

    public void getAllMessages(String userId, ResultCallback resultCallback) {
        new Thread(new GetAllMessagesTask(this, resultCallback, userId)).start();
    }

    public int getAllMsgCount(String userId) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (emConversation != null) {
            // Counts every message stored for the conversation, including ones not loaded into
            // memory; with 200 stored and 20 loaded, this returns 200 while getAllMsgCountFromRAM
            // returns 20.
            return emConversation.getAllMsgCount();
        }
        // Zero also stands for a missing conversation, so it cannot be told apart from an empty
        // one.
        return 0;
    }

    public void getAllMsgCount(String userId, ResultCallback resultCallback) {
        new Thread(new AllCountTask(this, resultCallback, userId)).start();
    }

    public int getAllMsgCountFromRAM(String userId) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (emConversation != null) {
            // Counts only the messages currently held in memory, a number that grows as
            // loadMoreMsgFromDB pages older ones in.
            return emConversation.getAllMessages().size();
        }
        return 0;
    }

    public void getAllMsgCountFromRAM(String userId, ResultCallback resultCallback) {
        new Thread(new RamCountTask(this, resultCallback, userId)).start();
    }

    public int getUnreadMsgCount(String userId) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (emConversation != null) {
            return emConversation.getUnreadMsgCount();
        }
        return 0;
    }

    public void getUnreadMsgCount(String userId, ResultCallback resultCallback) {
        new Thread(new UnreadCountTask(this, resultCallback, userId)).start();
    }

    public void importMessages(List<EMMessage> messages) {
        // Writes the messages into the local store without sending them.
        EMClient.getInstance().chatManager().importMessages(messages);
    }

    public void importMessages(List<EMMessage> messages, ResultCallback resultCallback) {
        new Thread(new ImportMessagesTask(this, messages, resultCallback)).start();
    }

    /**
     * Pages up to count messages from the local database, starting at startMsgId, into the
     * in-memory conversation. Returns null when userId has no conversation.
     */
    public List<EMMessage> loadMoreMsgFromDB(String userId, String startMsgId, int count) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (emConversation != null) {
            return emConversation.loadMoreMsgFromDB(startMsgId, count);
        }
        return null;
    }

    public void loadMoreMsgFromDB(String userId, String startMsgId, int count, ResultCallback resultCallback) {
        new Thread(new LoadMoreMessagesTask(this, resultCallback, userId, startMsgId, count)).start();
    }

    public void removeMessage(String userId, String msgId) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(userId);
        // Nothing happens when userId has no conversation.
        if (emConversation != null) {
            emConversation.removeMessage(msgId);
        }
    }

    public void removeMessage(String userId, String msgId, ResultCallback resultCallback) {
        new Thread(new RemoveMessageTask(this, userId, msgId, resultCallback)).start();
    }

    public void removeMessageListener() {
        // Removes only the listener kept in messageListener; the field itself is not cleared, so a
        // second call passes the same listener to the SDK again.
        if (this.messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(this.messageListener);
        }
        // Clearing this also drops received messages already queued with codes 11 to 14, because
        // MessageHandler checks it as each is handled; resultListener is kept.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    public void sendCustomTextMessage(String text, String userId, HashMap<String, String> extras) {
        // No status callback is attached, so this send never reaches resultListener, and the chat
        // type stays the default one-to-one.
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // extras must not be null, since the loop dereferences it; each entry becomes a string
        // attribute on the message.
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            message.setAttribute(entry.getKey(), entry.getValue());
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendFileMessage(String filePath, String userId) {
        EMMessage message = EMMessage.createFileSendMessage(filePath, userId);
        // A fresh SendResult per message keeps concurrent sends from overwriting each other's
        // outcome.
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new FileSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupFileMessage(String filePath, String groupId) {
        EMMessage message = EMMessage.createFileSendMessage(filePath, groupId);
        // Without the group chat type the SDK would treat groupId as a user id.
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupFileSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupImageMessage(String imagePath, boolean originalImage, String groupId) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, originalImage, groupId);
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupImageSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupLocationMessage(double latitude, double longitude, String locationAddress, String to) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, to);
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupLocationSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupCmdMessage(String action, String userId) {
        EMMessage cmdMessage = EMMessage.createSendMessage(Type.CMD);
        cmdMessage.setChatType(ChatType.GroupChat);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        // The recipient is the userId argument; with the group chat type set above it is read as a
        // group id.
        cmdMessage.setReceipt(userId);
        cmdMessage.addBody(cmdBody);
        SendResult sendResult = new SendResult();
        cmdMessage.setMessageStatusCallback(new GroupCommandSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
    }

    public void sendGroupTextMessage(String content, String groupId) {
        EMMessage message = EMMessage.createTxtSendMessage(content, groupId);
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupTextSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupVideoMessage(String videoPath, String thumbPath, int duration, String groupId) {
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, duration, groupId);
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupVideoSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendGroupVoiceMessage(String voicePath, int length, String groupId) {
        EMMessage message = EMMessage.createVoiceSendMessage(voicePath, length, groupId);
        message.setChatType(ChatType.GroupChat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new GroupVoiceSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendImageMessage(String imagePath, boolean originalImage, String userId) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, originalImage, userId);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new ImageSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress, String to) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, to);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new LocationSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Same as sendGroupCmdMessage but left as the default one-to-one chat type.
     */
    public void sendCmdMessage(String action, String userId) {
        EMMessage cmdMessage = EMMessage.createSendMessage(Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        cmdMessage.setReceipt(userId);
        cmdMessage.addBody(cmdBody);
        SendResult sendResult = new SendResult();
        cmdMessage.setMessageStatusCallback(new CommandSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
    }

    public void sendTextMessage(String content, String userId) {
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // Chat is also the default, so this matches the other one-to-one sends.
        message.setChatType(ChatType.Chat);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new TextSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendVideoMessage(String videoPath, String thumbPath, int duration, String userId) {
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, duration, userId);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new VideoSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendVoiceMessage(String voicePath, int length, String userId) {
        EMMessage message = EMMessage.createVoiceSendMessage(voicePath, length, userId);
        SendResult sendResult = new SendResult();
        message.setMessageStatusCallback(new VoiceSendCallback(this, sendResult));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void setMessageResultListener(SendResultCallback listener) {
        // Replaces any earlier listener; only one receives send results at a time.
        this.resultListener = listener;
    }

    // Hands the object to the handler, which dispatches it by message code.
    final void sendToHandler(Object obj, int sendtype) {
        // This may be called from SDK callback threads. obtainMessage takes a pooled Message, and
        // sendMessage queues it on the handler's looper, which moves delivery to that thread. For
        // example, FileSendCallback.onSuccess fills its SendResult and calls this with 21.
        // MessageHandler then sees what equal to 21 and calls resultListener.result on the
        // handler's thread.
        Message msg = this.handler.obtainMessage();
        msg.what = sendtype;
        msg.obj = obj;
        this.handler.sendMessage(msg);
    }
}
