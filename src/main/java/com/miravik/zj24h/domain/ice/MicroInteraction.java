/*
 * Serializable interaction data attached to an answer: a card type string and a list of buttons,
 * each with an id and a text.
 */
package com.miravik.zj24h.domain.ice;

import java.io.Serializable;
import java.util.List;

public class MicroInteraction implements Serializable {

    private List<ButtonsBean> buttons;
    private String cardType;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getCardType() {
        return cardType;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * 小冰返回的 cardType的类型
     */
    public static class CardType {
        /**
         * String values to compare cardType with; compare using equals rather than ==, since both
         * sides are Strings.
         */
        public static String INITIAL_POST = "InitialPost";
        public static String RE_POST = "RePost";
    }

    public static class ButtonsBean implements Serializable {

        /**
         * Gson by default maps these fields by their exact names ButtonID and ButtonText, not by
         * the getter names.
         */
        private String ButtonID;
        private String ButtonText;

        public String getButtonID() {
            return ButtonID;
        }

        public String getButtonText() {
            return ButtonText;
        }

        public void setButtonID(String buttonID) {
            ButtonID = buttonID;
        }

        public void setButtonText(String buttonText) {
            ButtonText = buttonText;
        }
    }
}
