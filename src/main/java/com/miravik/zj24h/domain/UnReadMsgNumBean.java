package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * unReadMsgNum is stored on its own. Nothing here computes it from, or keeps it equal to, the
 * activity, message and notice counts, so each must be set separately.
 */
public class UnReadMsgNumBean extends BaseInnerData {

    private int unReadMsgNum;
    private int unReadMsgNumForActivity;
    private int unReadMsgNumForMessage;
    private int unReadMsgNumForNotice;

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public int getUnReadMsgNumForActivity() {
        return unReadMsgNumForActivity;
    }

    public int getUnReadMsgNumForMessage() {
        return unReadMsgNumForMessage;
    }

    public int getUnReadMsgNumForNotice() {
        return unReadMsgNumForNotice;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public void setUnReadMsgNumForActivity(int unReadMsgNumForActivity) {
        this.unReadMsgNumForActivity = unReadMsgNumForActivity;
    }

    public void setUnReadMsgNumForMessage(int unReadMsgNumForMessage) {
        this.unReadMsgNumForMessage = unReadMsgNumForMessage;
    }

    public void setUnReadMsgNumForNotice(int unReadMsgNumForNotice) {
        this.unReadMsgNumForNotice = unReadMsgNumForNotice;
    }
}
