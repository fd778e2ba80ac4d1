package com.h24.me;

import com.h24.melrotix.bean.DataPostDetail;

/**
 * A post of the current user that someone praised, with who praised it and when.
 */
public class PraiseBean extends DataPostDetail {

    private long praiseAt;
    private String praiseUserNickname;
    private String praiseUserIconUrL;
    private int praiseUserIdentity;
    private int praiseUserId;
    private int praiseUserRegisterStatus;

    public long getPraiseAt() {
        return praiseAt;
    }

    public String getPraiseUserNickname() {
        return praiseUserNickname;
    }

    public String getPraiseUserIconUrL() {
        return praiseUserIconUrL;
    }

    public int getPraiseUserIdentity() {
        return praiseUserIdentity;
    }

    public int getPraiseUserId() {
        return praiseUserId;
    }

    /**
     * 0 when the praising user has no registered account, so no home page opens.
     */
    public int getPraiseUserRegisterStatus() {
        return praiseUserRegisterStatus;
    }
}
