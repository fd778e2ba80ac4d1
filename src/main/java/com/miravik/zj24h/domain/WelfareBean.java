/*
 * Holds one page of list items plus the smallest sort number, through plain getters and setters
 * with no checks. The list stays null until setWelfareList runs.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 惠生活数据模型
 */
public class WelfareBean extends BaseInnerData {

    private long lastMinSortNum; // 获取最小sortNum

    private List<ArticleItemBean> welfareList; // 惠生活列表

    public long getLastMinSortNum() {
        return lastMinSortNum;
    }

    public List<ArticleItemBean> getWelfareList() {
        return welfareList;
    }

    public void setLastMinSortNum(long lastMinSortNum) {
        this.lastMinSortNum = lastMinSortNum;
    }

    public void setWelfareList(List<ArticleItemBean> welfareList) {
        this.welfareList = welfareList;
    }
}
