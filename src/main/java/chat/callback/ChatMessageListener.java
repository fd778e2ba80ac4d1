package chat.callback;

import com.h24.ice.bean.AnswerBean;

/**
 * <p>描述： 消息列表监听</p>
 */

public interface ChatMessageListener {

    /**
     * 重试发送消息
     */
    void onMessageRetry(AnswerBean answerBean);

    /**
     * 消息删除
     *
     * @param bean 被删除的消息
     */
    void onMessageDelete(AnswerBean bean);

    /**
     * 点击消息，在此对文章进行跳转，混合以及视频
     */
    void onMessageClick(AnswerBean bean);
}
