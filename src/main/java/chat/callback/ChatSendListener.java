package chat.callback;

/**
 *
 * <p>描述：聊天消息发送接口 </p>
 */

public interface ChatSendListener {


    /**
     * 语音 发送
     *
     * @param speechLocalUrl  语音 路径
     * @param duration 语音时长
     */
    void onSpeechSend(String speechLocalUrl, int duration);

    /**
     * 图片 发送
     * @param imageUrl  图片路径
     */
    void onImageSend(String imageUrl);

    /**
     * 文本 发送
     * @param text 文本 内容
     */
    void onTextSend(String text);
}
