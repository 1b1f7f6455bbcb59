package com.quavalia.digangchedriver.news.model;

import java.io.Serializable;

/**
 * 新闻消息实体，包含标题、内容和消息
 */
public class NewsMessage implements Serializable{

	/**
	 * 新闻标题
	 */
	private String title;
	
	/**
	 * 新闻内容
	 */
	private String content;
	
	/**
	 * 新闻消息
	 */
	private String message;

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	
	
}
