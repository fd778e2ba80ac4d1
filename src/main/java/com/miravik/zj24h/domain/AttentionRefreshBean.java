/*
 * Extends BaseInnerData with a region code, one ArticleItemBean held as articleArea and a list of
 * further articles, all plain fields set and read through accessors.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class AttentionRefreshBean extends BaseInnerData{

    /**
     * Held as a long, so region codes beyond int range fit.
     */
    private long regionCode;
    private ArticleItemBean articleArea;
    private List<ArticleItemBean> articleList;

    public ArticleItemBean getArticleArea() {
        return articleArea;
    }

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public long getRegionCode() {
        return regionCode;
    }

    public void setArticleArea(ArticleItemBean articleArea) {
        this.articleArea = articleArea;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setRegionCode(long regionCode) {
        this.regionCode = regionCode;
    }
}
