package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 未读消息数（/msg/unreadmsgnum），按消息、通知、活动三类分别计数
 */
public class UnReadMsgNumBean extends BaseInnerData {
    private int unReadMsgNumForMessage;
    private int unReadMsgNumForNotice;
    private int unReadMsgNumForActivity;

    public int getUnReadMsgNumForMessage() {
        return unReadMsgNumForMessage;
    }

    public int getUnReadMsgNumForNotice() {
        return unReadMsgNumForNotice;
    }

    public int getUnReadMsgNumForActivity() {
        return unReadMsgNumForActivity;
    }
}
