/*
 * Describes one column by id and name, with a subscription flag, a recommendSort number and the
 * column's article list. It implements Serializable directly and stores every value as given.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;
import java.util.List;

public class HoriColumnList implements Serializable {

    private int id;
    private String name;
    /**
     * Raw int with no boolean reader, unlike DraftDetailBean.isSubscribed(); compare the value
     * directly.
     */
    private int isSubscribed;
    private int recommendSort;
    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public int getId() {
        return id;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getName() {
        return name;
    }

    public int getRecommendSort() {
        return recommendSort;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendSort(int recommendSort) {
        this.recommendSort = recommendSort;
    }
}
