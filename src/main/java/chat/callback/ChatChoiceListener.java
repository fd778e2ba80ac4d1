/*
 * Lets the article holder hand its host the sent message carrying the chosen button.
 */
package chat.callback;

import com.h24.ice.bean.AnswerBean;

/**
 *
 * <p>描述：用户点击选择，会发送消息 </p>
 */

public interface ChatChoiceListener {

    void onChoiceSelected(AnswerBean selectedBean);
}
