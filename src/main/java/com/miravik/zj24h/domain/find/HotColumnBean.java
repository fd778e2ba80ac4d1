/*
 * One hot column of the discover page: numeric id, name and icon address, read only through
 * getters.
 */
package com.miravik.zj24h.domain.find;

/**
 * 发现页的热门栏目
 */
public class HotColumnBean {

    private int id;
    private String name;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
