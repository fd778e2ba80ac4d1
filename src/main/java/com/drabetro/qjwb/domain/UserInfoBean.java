/*
 * User profile response with a few numeric fields and several counts sent as ready-to-show
 * strings. Only summary has a setter, so it is the one field that can change after parsing.
 * identity separates ordinary users (0) from verified ones (1 or 2).
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 用户信息（/user/info）。identity：0 普通用户，1、2 为认证用户；各计数以展示用文本下发
 */
public class UserInfoBean extends BaseInnerData {
    private int userId;
    private String userName;
    private String nickName;
    private String phoneNo;
    private String iconUrl;
    private String summary;
    private String shareUrl;
    /**
     * Compare against 0 to tell ordinary users from verified ones, since both 1 and 2 mean
     * verified.
     */
    private int identity;
    /**
     * keepNum and unReadMsgNum are ints that can be compared or tested for zero, unlike the string
     * counts below.
     */
    private int keepNum;
    private int unReadMsgNum;
    private String beInvitedCode;
    private String helpNumStr;
    private String praiseNumStr;
    private String fansNumStr;
    private String followNumStr;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The only mutable field, so the profile text can be updated locally without reparsing the
     * whole response.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public int getKeepNum() {
        return keepNum;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public String getBeInvitedCode() {
        return beInvitedCode;
    }

    public String getHelpNumStr() {
        return helpNumStr;
    }

    public String getPraiseNumStr() {
        return praiseNumStr;
    }

    public String getFansNumStr() {
        return fansNumStr;
    }

    public String getFollowNumStr() {
        return followNumStr;
    }
}
