/*
 * Maps each search tab to its integer API type code; the codes do not follow declaration order.
 */
package com.h24.search.activity;

/**
 * <p>
 * 描述：栏目所对应的接口类型
 */

public enum SearchTab {
    ARTICLE(1),
    VIDEO(4),
    COLUMN(2),
    AUTHOR(3),
    POST(5),
    GROUP(6),;

    public final int apiType;

    SearchTab(int type) {
        this.apiType = type;
    }
}
