package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 游客 session 初始化结果（/user/init）。sessionId 由响应的 Cookie 带回，salt 用于接口签名
 */
public class InitApiBean extends BaseInnerData {
    private String salt;

    public String getSalt() {
        return salt;
    }
}
