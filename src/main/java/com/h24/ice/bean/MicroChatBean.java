/*
 * Holds a server answer carrying a user id, a list of AnswerBean entries and a server timestamp,
 * exposed only through getters.
 */
package com.h24.ice.bean;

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
}
