// Stand-in for the Hyphenate IM client SDK: the messages exchanged with one peer, kept in memory
// (the stand-in client has no local database).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat
    }

    final String id;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String id) {
        this.id = id;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.unread = false;
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) {
            messages.get(i).unread = false;
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.unread) {
                n++;
            }
        }
        return n;
    }

    // Up to count messages older than startMsgId (the newest ones when startMsgId is unknown).
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
        // Only slices the in-memory list, so it never returns more than add has stored, unlike the
        // SDK, which reads older messages from its local database.
        int end = indexOf(startMsgId);
        if (end < 0) {
            end = messages.size();
        }
        return new ArrayList<EMMessage>(messages.subList(Math.max(0, end - count), end));
    }

    public synchronized void removeMessage(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) {
            messages.remove(i);
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
