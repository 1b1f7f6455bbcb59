/*
 * Holds one message as strings for phone number, type, time and content, plus a boolean isNeed
 * flag, all with plain getters and setters and no validation.
 */
package com.quavalia.digangchedriver.mine.model;

import java.io.Serializable;

public class MessageBean implements Serializable {
	private String phoneNum; // 电话
	private String messageType; // 消息类型
	private String messageTime; // 消息时间
	private String messageContent;//消息内容
	/**
	 * Defaults to false until setIsNeed is called; its getter is isNeed() rather than getIsNeed().
	 */
	private boolean isNeed;
	
	
	public String getMessageContent() {
		return messageContent;
	}
	public String getMessageTime() {
		return messageTime;
	}
	public String getMessageType() {
		return messageType;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public boolean isNeed() {
		return isNeed;
	}
	public void setIsNeed(boolean isNeed) {
		this.isNeed = isNeed;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	public void setMessageTime(String messageTime) {
		this.messageTime = messageTime;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
}
