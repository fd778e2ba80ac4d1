/*
 * Response data carrying a list of answer messages with the server timestamp and the user id,
 * built on BaseInnerData.
 */
package com.miravik.zj24h.domain.ice;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class MicroChatBean extends BaseInnerData {

    /**
     * Null until set; getAnswer returns this list itself, so edits through it change the bean.
     */
    private List<AnswerBean> answer;
    private long serverTimestamp;
    private int userId;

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
