/*
 * Pairs a group type with a list of columns; both are set in the constructor and can be replaced.
 */
package com.h24.news.bean;

import com.drabetro.qjwb.domain.ColumnListBean;

import java.util.List;

/**
 * 栏目组分组列表
 */
public class ColumnGroupBean {

    /**
     * The two group kinds; the constructor and setType accept any int and do not check against
     * these values.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    private int type;
    private List<ColumnListBean> columns;

    public ColumnGroupBean(int type, List<ColumnListBean> columns) {
        this.type = type;
        this.columns = columns;
    }

    public List<ColumnListBean> getColumns() {
        return columns;
    }

    public int getType() {
        return type;
    }

    public void setColumns(List<ColumnListBean> columns) {
        this.columns = columns;
    }

    public void setType(int type) {
        this.type = type;
    }
}
