/*
 * Discover-page channel with an id and a name; only the name can be changed after creation.
 */
package com.miravik.zj24h.domain.find;

/**
 * 发现页的频道（分类）：名字与编号
 */
public class NavClassBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
