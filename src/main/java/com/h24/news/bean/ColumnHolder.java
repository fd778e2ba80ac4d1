/*
 * Wraps one news column, which is set once in the constructor and has no setter.
 */
package com.h24.news.bean;

/**
 * 频道栏目
 */
public class ColumnHolder {

    private NewsColumnBean column;

    public ColumnHolder(NewsColumnBean columns) {
        this.column = columns;
    }

    public NewsColumnBean getColumn() {
        return column;
    }

}
