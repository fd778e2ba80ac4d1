/*
 * Serializable holder for one author: avatar URL, numeric user id, display name, a type string and
 * an int identity code, all read and written through plain accessors with no checks or defaults
 * beyond Java's null and zero.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and stops older serialized instances from being read back.
 */
public class AuthorEntity implements Serializable{
    /**
     * 头像
     */
    private String iconUrl;
    /**
     * 作者 id
     */
    private int userId;
    /**
     * 作者名字
     */
    private String userTruename;
    /**
     * 作者类型
     */
    private String userType;
    /**
     * 认证类型，见 ImageUtils.setCertIcon
     */
    private int identity;

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserTruename() {
        return userTruename;
    }

    public int getIdentity() {
        return identity;
    }

    public String getUserType() {
        return userType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTruename(String userTruename) {
        this.userTruename = userTruename;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
