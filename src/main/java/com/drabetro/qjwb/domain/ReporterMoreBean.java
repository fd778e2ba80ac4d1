/*
 * Response data for a further page of articles, holding only the article list; profile data comes
 * from ReporterRefreshBean.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 记者/用户文章加载更多（/reporter/loadmore）
 */
public class ReporterMoreBean extends BaseInnerData {
    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }
}
