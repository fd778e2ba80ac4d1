/*
 * One recommended column with read-only profile fields and a mutable subscription flag.
 */
package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * 发现/专题页中的一个推荐栏目。isSubscribed 为 1 表示已订阅
 */
public class FindColumnItemBean implements Serializable {
    private int id;
    private String name;
    private String description;
    private String iconUrl;
    private int isSubscribed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * The only setter, so subscription is the one state that can change after parsing; there is no
     * boolean helper, so callers compare the value to 1 themselves.
     */
    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
