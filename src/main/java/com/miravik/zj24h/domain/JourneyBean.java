/*
 * Icon resource id and title for one travel-page entry, set only through the constructor.
 */
package com.miravik.zj24h.domain;

/**
 * 出行页的一个入口：图标与名称
 */
public class JourneyBean {

    private int iconId;
    private String title;

    public JourneyBean(int iconId, String title) {
        this.iconId = iconId;
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }
}
