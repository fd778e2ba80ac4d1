/*
 * Holds a list of welfare articles alongside a long named lastMinSortNum. Both are plain fields
 * with accessors.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 福利
 */

public class WelfareBean extends BaseInnerData {
    private long lastMinSortNum;

    public long getLastMinSortNum() {
        return lastMinSortNum;
    }

    public void setLastMinSortNum(long lastMinSortNum) {
        this.lastMinSortNum = lastMinSortNum;
    }

    public List<ArticleItemBean> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<ArticleItemBean> welfareList) {
        this.welfareList = welfareList;
    }

    /**
     * Declared below its accessors and starts as null until set.
     */
    private List<ArticleItemBean> welfareList;
}
