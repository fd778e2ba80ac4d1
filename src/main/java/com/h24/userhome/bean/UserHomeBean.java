/*
 * Adds four page-specific fields to the inherited user info: the total read count kept as a
 * string, the subscription state as an int, an owner flag and a type. Each is read and written
 * only through its own getter and setter.
 */
package com.h24.userhome.bean;

import com.drabetro.qjwb.domain.UserInfoBean;

public class UserHomeBean extends UserInfoBean {
    private String totalReadNum;
    private int isSubscribed;
    private boolean isOwner;
    private int type;

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getTotalReadNum() {
        return totalReadNum;
    }

    public int getType() {
        return type;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setTotalReadNum(String totalReadNum) {
        this.totalReadNum = totalReadNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
