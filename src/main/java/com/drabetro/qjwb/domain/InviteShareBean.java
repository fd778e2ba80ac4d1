package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 邀请分享信息（/user/share）：我的邀请码和分享页地址
 */
public class InviteShareBean extends BaseInnerData {
    private String invitationCode;
    private String shareUrl;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
