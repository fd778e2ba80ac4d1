/*
 * Builds the chat message request for "/chat", with a MicroChatBean callback. buildParams maps two
 * required and three optional positional arguments, then stamps the build time. The class also
 * holds an AnswerBean, which its accessors read and write.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroChatBean;
import network.callback.DetailedCallback;

/**
 * @Description: 聊天
 */
public class ChatRequest extends PostRequest {

    public ChatRequest(DetailedCallback<MicroChatBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("messageType", params[0]);
        addParam("query", params[1]);
        // 可选参数
        if(params.length >= 3) {
            addParam("xiaoiceCardID", params[2]);
            if(params.length >= 4){
                addParam("buttonID", params[3]);
                if(params.length >= 5) {
                    addParam("queryExt", params[4]);
                }
            }
        }

        // The timestamp is taken each time buildParams runs, so it reflects build time rather than
        // construction time.
        addParam("appTimestamp", System.currentTimeMillis());
    }

    @Override
    public String getPath() {
        return "/chat";
    }

    /**
     * Nothing in this class sets this field; it stays null until setAnswer is called.
     */
    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }
}
