package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * homePage defaults to 1, not 0, so it reads 1 until setHomePage is called. The other ints start
 * at 0 and the strings at null. phoneNo is a String, which keeps leading zeros and a leading plus
 * sign.
 */
public class UserInfoBean extends BaseInnerData {

    private String iconUrl;
    private String userName;
    private int userId;
    private String nickName;
    private String phoneNo;
    private int keepNum;
    private int unReadMsgNum;
    /**
     * The default of 1 applies whenever setHomePage is never called.
     */
    private int homePage = 1;

    private String invitationCode;
    private String beInvitedCode;

    public String getBeInvitedCode() {
        return beInvitedCode;
    }

    public int getHomePage() {
        return homePage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getKeepNum() {
        return keepNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBeInvitedCode(String beInvitedCode) {
        this.beInvitedCode = beInvitedCode;
    }

    public void setHomePage(int homePage) {
        this.homePage = homePage;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setKeepNum(int keepNum) {
        this.keepNum = keepNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
