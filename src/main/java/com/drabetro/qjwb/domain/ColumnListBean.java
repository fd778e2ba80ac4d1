/*
 * One column entry, Serializable so it can be written with Java serialization; only the
 * subscription flag can change after parsing.
 */
package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * “我的专栏”列表中的一个专栏（也是 24 小时页推荐专栏的一项）。
 */
public class ColumnListBean implements Serializable {

    private int id;
    private String name;
    private String iconUrl;
    private int isSubscribed;// 是否已订阅 1 是

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * Only the value 1 counts as subscribed; 0 or any other number returns false.
     */
    public boolean isSubscribed() {
        return isSubscribed == 1;
    }

    /**
     * The only setter; isSubscribed() reflects the new value immediately.
     */
    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
