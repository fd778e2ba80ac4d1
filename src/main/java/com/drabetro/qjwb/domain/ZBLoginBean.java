/*
 * Read-only login result shared by the three login routes: user id, session id, nickname, avatar
 * address and phone number, each read through a getter.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 登录结果（三方登录、WOA 验证、通行证登录）
 */
public class ZBLoginBean extends BaseInnerData {
    private int userId;
    /**
     * The session id issued on login, as opposed to the guest session carried back by logout.
     */
    private String sessionId;
    private String nickName;
    private String iconUrl;
    private String phoneNo;

    public int getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
