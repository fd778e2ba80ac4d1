/*
 * Groups two enums that pair a message kind with a text tag and an int code. RECEIVE uses codes 10
 * to 14 and SEND uses 0 to 2, so the tag "text" maps to 10 when received and to 0 when sent.
 */
package com.miravik.zj24h.domain.enums;

public class MicroType {

    public enum RECEIVE {
        TEXT("text", 10),
        IMAGE("image", 11),
        CARD("card", 12),
        ARTICLE("article", 13),
        SPEECH("speech", 14);

        private String des;
        private int type;

        RECEIVE(String des, int type) {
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

    /**
     * Covers only three kinds; CARD and ARTICLE have no sending code.
     */
    public enum SEND {
        TEXT("text", 0),
        IMAGE("image", 1),
        SPEECH("speech", 2);

        private String des;
        private int type;

        SEND(String des, int type) {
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
