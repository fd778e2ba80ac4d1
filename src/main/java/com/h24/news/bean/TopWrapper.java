/*
 * Holds an ArrayList of ArticleItemBean items plus one extra ArticleItemBean kept apart from it;
 * both come from the constructor and can be swapped through setters.
 */
package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;

import java.util.ArrayList;

public class TopWrapper {
    private ArrayList<ArticleItemBean> list;
    // 最后一条置顶文章
    private ArticleItemBean lastTopArticleBean;

    /**
     * Nothing checks that lastTopArticleBean is an element of list, and either argument may be
     * null.
     */
    public TopWrapper(ArrayList<ArticleItemBean> list, ArticleItemBean lastTopArticleBean) {
        this.list = list;
        this.lastTopArticleBean = lastTopArticleBean;
    }

    public ArticleItemBean getLastTopArticleBean() {
        return lastTopArticleBean;
    }

    public ArrayList<ArticleItemBean> getList() {
        return list;
    }

    public void setLastTopArticleBean(ArticleItemBean lastTopArticleBean) {
        this.lastTopArticleBean = lastTopArticleBean;
    }

    public void setList(ArrayList<ArticleItemBean> list) {
        this.list = list;
    }
}
