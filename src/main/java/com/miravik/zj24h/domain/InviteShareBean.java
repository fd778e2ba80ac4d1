/*
 * Carries an invitation code and a share url as two strings on top of BaseInnerData, with a plain
 * getter and setter for each and no checks.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

public class InviteShareBean extends BaseInnerData {

    private String invitationCode;
    private String shareUrl;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
