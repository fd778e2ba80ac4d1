/*
 * Defines the numeric codes and short descriptions for sent and received message kinds.
 */
package com.h24.ice.bean;

/** msg type definition */
public class MicroType {
    /** messages user send */
    public enum SEND {
        /**
         * Sent kinds use codes 0 to 2.
         */
        TEXT("text", 0),
        IMAGE("image", 1),
        SPEECH("speech", 2);

        private String des;
        private int type;

        private SEND(String des, int type) {
            this.des = des;
            this.type = type;
        }

        public String getDes() {
            return des;
        }

        public int getType() {
            return type;
        }
    }

    /** messages received */
    public enum RECEIVE {
        /**
         * Received kinds use codes 10 to 14, so an int code alone tells direction, while des
         * repeats names such as text and speech across both enums.
         */
        TEXT("text", 10),
        IMAGE("image", 11),
        CARD("card", 12),
        ARTICLE("article", 13),
        SPEECH("speech", 14);

        private String des;
        private int type;

        private RECEIVE(String des, int type) {
            this.des = des;
            this.type = type;
        }

        public String getDes() {
            return des;
        }

        public int getType() {
            return type;
        }
    }
}
