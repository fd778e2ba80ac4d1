/*
 * Holds one feedback message as serializable data: the suggestion text, the reply text, a title
 * and a publish time, read and written through plain getters and setters.
 */
package com.h24.me.bean;

import java.io.Serializable;

public class MsgFeedbackBean implements Serializable {

	/**
	 * Defaults to 0 until set, and is stored exactly as passed with no unit conversion.
	 */
	private long publishTime;

	private String replyContent;

	private String suggestionContent;

	private String title;

	public long getPublishTime() {
		return publishTime;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public String getSuggestionContent() {
		return suggestionContent;
	}

	public String getTitle() {
		return title;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public void setSuggestionContent(String suggestionContent) {
		this.suggestionContent = suggestionContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
