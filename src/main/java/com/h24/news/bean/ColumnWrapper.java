/*
 * Pairs a list of ColumnListBean items with an int type tag that marks which kind of column list
 * it carries.
 */
package com.h24.news.bean;

import com.drabetro.qjwb.domain.ColumnListBean;

import java.util.List;

public class ColumnWrapper {
    private List<ColumnListBean> columnList;

    //0:推荐关注；1：猜你喜欢
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_GUESS = 1;

    /**
     * Never checked against TYPE_RECOMMEND or TYPE_GUESS, so any int given to the constructor or
     * setType is kept as is.
     */
    private int type;

    public ColumnWrapper(int type, List<ColumnListBean> columnList) {
        this.type = type;
        this.columnList = columnList;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public int getType() {
        return type;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
