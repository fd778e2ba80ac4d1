/*
 * One row of a city list, created only through the two factories; type is fixed at creation
 * because no setter changes it.
 */
package com.miravik.zj24h.domain;

/**
 * 城市选择列表的一行：type 0 为分组标题（省份、历史），1 为可选的城市
 */
public class CityBean {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    private int type;
    private String name;
    private String code;

    /**
     * Title rows carry a name only; their code stays null.
     */
    public static CityBean newTitle(String name) {
        CityBean bean = new CityBean();
        bean.type = TYPE_TITLE;
        bean.name = name;
        return bean;
    }

    /**
     * Item rows carry both the display name and a code.
     */
    public static CityBean newItem(String name, String code) {
        CityBean bean = new CityBean();
        bean.type = TYPE_ITEM;
        bean.name = name;
        bean.code = code;
        return bean;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
