/*
 * Mutable wrapper around a list of articles; the constructor and setter store the reference as
 * given, and the getter returns that same list.
 */
package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;

import java.util.List;

/**
 * @desc 包装 ArticleItemBean 列表
 */
public class ArticleListWrapper {
    private List<ArticleItemBean> articles;

    public ArticleListWrapper(List<ArticleItemBean> articles) {
        this.articles = articles;
    }

    public List<ArticleItemBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleItemBean> articles) {
        this.articles = articles;
    }
}
