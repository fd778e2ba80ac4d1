/*
 * Builds outgoing image, text and speech messages. Each gets the current user ID, the current time
 * and the sending flag, so every new message starts in the sending state.
 */
package chat.factory;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;

/**
 *
 * <p>描述：AnswerBean构建工厂类 </p>
 */

public class AnswerBeanFactory {

    /**
     * 创建 图片 发送  消息
     *
     * @param imageUrl 本地文件路径
     */
    public static AnswerBean createImageMessage(String imageUrl) {
        AnswerBean bean = new AnswerBean();
        bean.setType(MicroType.SEND.IMAGE.getDes());
        bean.setUserId(UserBiz.getInstance().getUserId());
        bean.setImageUrl(imageUrl);
        // The date is in epoch milliseconds, the field loadCurrentSession sorts by.
        bean.setDate(System.currentTimeMillis());
        bean.setMessageSending(true);// 正在发送中
        return bean;
    }


    /**
     * 创建 文本 发送消息
     *
     * @param content 文本内容
     */
    public static AnswerBean createTextMessage(String content) {
        AnswerBean bean = new AnswerBean();
        bean.setType(MicroType.SEND.TEXT.getDes());
        bean.setUserId(UserBiz.getInstance().getUserId());
        bean.setContent(content);
        bean.setDate(System.currentTimeMillis());
        bean.setMessageSending(true);// 正在发送中
        return bean;
    }

    /**
     * 创建 语音 发送消息
     *
     * @param speechLocalUrl 语音文件本地路径
     * @param duration 语音时长
     */
    public static AnswerBean createSpeechMessage(String speechLocalUrl, int duration) {
        AnswerBean bean = new AnswerBean();
        bean.setType(MicroType.SEND.SPEECH.getDes());
        bean.setUserId(UserBiz.getInstance().getUserId());
        bean.setSpeechLocalUrl(speechLocalUrl);
        // No session ID is set here. AnswerBeanRepository.saveMessage adds it when the message is
        // stored.
        bean.setSpeechDuration(duration);
        bean.setDate(System.currentTimeMillis());
        bean.setMessageSending(true);// 正在发送中
        return bean;
    }
}
