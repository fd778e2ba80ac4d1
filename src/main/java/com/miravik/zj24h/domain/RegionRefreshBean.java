/*
 * Response data carrying the local news articles as a list of ArticleItemBean.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 本地新闻列表
 */
public class RegionRefreshBean extends BaseInnerData {

    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }
}
