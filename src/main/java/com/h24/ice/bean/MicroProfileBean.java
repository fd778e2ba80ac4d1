/*
 * Read-only holder of four profile strings, inheriting BaseInnerData; it has no setters, and any
 * field left unset stays null.
 */
package com.h24.ice.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * 小冰简介: the four profile fields shown by MicroProfileActivity.
 */
public class MicroProfileBean extends BaseInnerData {

    private String nickName;
    private String sex;
    private String job;
    private String introduction;

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getJob() {
        return job;
    }

    public String getIntroduction() {
        return introduction;
    }
}
