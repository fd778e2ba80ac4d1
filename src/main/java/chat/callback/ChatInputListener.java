package chat.callback;

/**
 * <p>描述：输入监听（输入框、语音按钮等等） </p>
 */

public interface ChatInputListener {

    /**
     * 获取输入框内容
     */
    String getInputText();

    /**
     * 清除输入框内容
     */
    void clearInput();

    /**
     * 设置输入框内容
     */
    void setInputText(String text);
}
