/*
 * Holds a list of article items and a long sort number as a bean extending BaseInnerData; the
 * accessors only store and return values, with no checks.
 */
package com.miravik.zj24h.domain.video;

import com.miravik.zj24h.domain.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DataVideoList extends BaseInnerData{

    /**
     * Primitive long, so it reads as 0 until set.
     */
    private long lastMinSortNum;
    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public long getLastMinSortNum() {
        return lastMinSortNum;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setLastMinSortNum(long lastMinSortNum) {
        this.lastMinSortNum = lastMinSortNum;
    }
}
