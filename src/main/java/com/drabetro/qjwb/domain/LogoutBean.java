package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 退出登录 / 更新 clientId 的结果，带回新的游客 sessionId
 */
public class LogoutBean extends BaseInnerData {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
