/*
 * Pairs a list of ColumnListBean with an int type tag, both set at construction and changeable
 * through setters, so one container class can carry two kinds of column list.
 */
package com.miravik.zj24h.domain;

import java.util.List;
import com.drabetro.qjwb.domain.ColumnListBean;

/**
 * 自定义专栏容器
 */
public class ColumnWrapper {

	/**
	 * Intended values for type; the constructor and setType accept any int without checking it
	 * against these.
	 */
	public static final int TYPE_RECOMMEND = 0;
	public static final int TYPE_GUESS = 1;
    private int type;// 代表是主动订阅还是猜你喜欢
    private List<ColumnListBean> columnList;// 专栏列表

    public ColumnWrapper(int type, List<ColumnListBean> columnList) {
        this.type = type;
        this.columnList = columnList;
    }

	public List<ColumnListBean> getColumnList() {
		return this.columnList;
	}

	public int getType() {
		return this.type;
	}

	public void setColumnList(List<ColumnListBean> columnList) {
		this.columnList = columnList;
	}

	public void setType(int type) {
		this.type = type;
	}
}
