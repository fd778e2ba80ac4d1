package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * A column recommended inside a channel's news list (columnList of the channel news answer):
 * its id and name, its articles, and recommendSort, the 1-based list position it goes to.
 */
public class NewsColumnBean implements Serializable {
    private int id;
    private String name;
    private int recommendSort;
    private List<ArticleItemBean> articleList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecommendSort() {
        return recommendSort;
    }

    public void setRecommendSort(int recommendSort) {
        this.recommendSort = recommendSort;
    }

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }
}
