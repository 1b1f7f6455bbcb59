// Stand-in for the Hyphenate IM client SDK: the chat manager. Sends one-to-one text messages
// through the stand-in IM server (/im/send), keeps the conversations in memory and hands received
// messages to its listeners.
package com.hyphenate.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();

    EMChatManager() {
    }

    // Conversations live in memory only, so they are always loaded.
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Null when nothing was exchanged with that peer yet.
     */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id);
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * The deleteMessages flag is ignored here, so the conversation and its messages always leave
     * memory. The Hyphenate SDK keeps the stored messages when the flag is false.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            store(message);
        }
    }

    /**
     * Returns at once; the outcome goes to the message's status callback on the client's worker
     * thread. Callers may attach that callback just after this call.
     */
    public void sendMessage(final EMMessage message) {
        final EMClient client = EMClient.getInstance();
        final String from = client.currentUser;
        final boolean sendable = message.type == EMMessage.Type.TXT && message.chatType == EMMessage.ChatType.Chat;
        client.worker.execute(new Runnable() {
            public void run() {
                HyphenateException failure = null;
                try {
                    if (from == null) {
                        throw new HyphenateException(EMHttp.USER_NOT_LOGIN, "not logged in");
                    }
                    // The Hyphenate SDK also sends image, voice, video, file, location and command
                    // messages, and group chats. This stub fails every message other than a
                    // one-to-one text with GENERAL_ERROR, reported through the status callback.
                    if (!sendable) {
                        throw new HyphenateException(EMHttp.GENERAL_ERROR, "the IM server carries one-to-one text messages only");
                    }
                    message.from = from;
                    Object data = EMHttp.post("send", EMHttp.GENERAL_ERROR, "from", from, "to", message.to,
                            "body", ((EMTextMessageBody) message.body).getMessage(),
                            "msgId", message.msgId, "time", String.valueOf(message.msgTime));
                    if (data instanceof JSONObject) {
                        JSONObject answer = (JSONObject) data;
                        if (answer.getString("msgId") != null) {
                            message.msgId = answer.getString("msgId");
                        }
                        if (answer.containsKey("time")) {
                            message.msgTime = answer.getLongValue("time");
                        }
                    }
                    store(message);
                } catch (HyphenateException e) {
                    failure = e;
                }
                EMCallBack callback = message.callback;
                // Give a caller that attaches the callback right after sendMessage time to do so.
                for (int i = 0; callback == null && i < 20; i++) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    callback = message.callback;
                }
                if (callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(failure.getErrorCode(), failure.getMessage());
                }
            }
        });
    }

    synchronized void store(EMMessage message) {
        String peer = message.peer();
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        conversation.add(message);
    }

    // Turns the poll answer [{"msgId","from","to","body","time"}] into unread text messages, keeps
    // them and hands them to the listeners on the calling (poll) thread.
    void receive(Object data) {
        JSONArray array = data instanceof JSONArray ? (JSONArray) data
                : data instanceof String && ((String) data).startsWith("[") ? JSON.parseArray((String) data) : null;
        if (array == null || array.isEmpty()) {
            return;
        }
        List<EMMessage> received = new ArrayList<EMMessage>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            EMMessage message = new EMMessage(EMMessage.Type.TXT, item.getString("from"), item.getString("to"));
            message.body = new EMTextMessageBody(item.getString("body"));
            if (item.getString("msgId") != null) {
                message.msgId = item.getString("msgId");
            }
            if (item.containsKey("time")) {
                message.msgTime = item.getLongValue("time");
            }
            message.unread = true;
            store(message);
            received.add(message);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(new ArrayList<EMMessage>(received));
        }
    }
}
