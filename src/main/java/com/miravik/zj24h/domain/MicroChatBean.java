/*
 * Wraps one chat reply: a list of AnswerBean messages with a user id and a server timestamp,
 * exposed only through accessors.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class MicroChatBean extends BaseInnerData {

	private int userId;

	private List<AnswerBean> answer;
	
	private long serverTimestamp;

	public List<AnswerBean> getAnswer() {
		return answer;
	}

	public long getServerTimestamp() {
		return serverTimestamp;
	}

	public int getUserId() {
		return userId;
	}

	public void setAnswer(List<AnswerBean> answer) {
		this.answer = answer;
	}

	public void setServerTimestamp(long serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
