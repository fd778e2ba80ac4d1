package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;

/**
 * Serializable, so token, nickName and iconUrl are written out whenever this bean is serialized.
 * None is transient.
 */
public class ValidateBean extends BaseInnerData implements Serializable {
    private String iconUrl;
    private String nickName;
    private String token;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
