// Stand-in for the Hyphenate IM client SDK: one chat message. The stand-in IM server carries text
// only, so only one-to-one TXT messages can be sent; the other kinds can be built but their send fails.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum ChatType {
        Chat, GroupChat
    }

    final Type type;
    volatile String msgId = UUID.randomUUID().toString();
    String from;
    String to;
    volatile long msgTime = System.currentTimeMillis();
    ChatType chatType = ChatType.Chat;
    EMMessageBody body;
    volatile boolean unread;
    volatile EMCallBack callback;
    final Map<String, String> attributes = new HashMap<String, String>();

    EMMessage(Type type, String from, String to) {
        this.type = type;
        this.from = from;
        this.to = to;
    }

    EMMessage(Type type, String to) {
        this(type, EMClient.getInstance().currentUser, to);
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, null);
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        EMMessage message = new EMMessage(Type.TXT, to);
        message.body = new EMTextMessageBody(text);
        return message;
    }

    /**
     * Here the path and the other media arguments of these factories are ignored and no body is
     * attached. The Hyphenate SDK builds a file, image, location, video or voice body from them.
     */
    public static EMMessage createFileSendMessage(String path, String to) {
        return new EMMessage(Type.FILE, to);
    }

    public static EMMessage createImageSendMessage(String path, boolean original, String to) {
        return new EMMessage(Type.IMAGE, to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return new EMMessage(Type.LOCATION, to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int length, String to) {
        return new EMMessage(Type.VIDEO, to);
    }

    public static EMMessage createVoiceSendMessage(String path, int length, String to) {
        return new EMMessage(Type.VOICE, to);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    // The other side of the conversation this message belongs to.
    String peer() {
        String me = EMClient.getInstance().currentUser;
        return me != null && me.equals(from) ? to : from;
    }
}
