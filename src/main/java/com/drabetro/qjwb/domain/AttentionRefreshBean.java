/*
 * Carries an attention-feed refresh result: one area article, a list of articles and a long region
 * code. Every value is stored and returned as given; regionCode reads 0 and both article fields
 * read null until they are set.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class AttentionRefreshBean extends BaseInnerData {
    private ArticleItemBean articleArea;
    private List<ArticleItemBean> articleList;
    private long regionCode;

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
