/*
 * Mutable holder that wraps a list of articles as one object; the list is stored and returned as
 * given, without copying.
 */
package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListHolder {

    private List<ArticleItemBean> articles;

    public ArticleListHolder(List<ArticleItemBean> articles) {
        this.articles = articles;
    }

    public List<ArticleItemBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleItemBean> articles) {
        this.articles = articles;
    }
}
