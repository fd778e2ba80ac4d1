/*
 * Serializable data holder for a reporter column: id, name, description, sort order, subscription
 * flag and articles, exposed through plain getters and setters.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

public class ReporterColumnEntity implements Serializable{

    private int id;
    private String description;
    private String name;
    private int recommendSort;
    /**
     * Kept as an int rather than a boolean, so callers compare it against a number.
     */
    private int isSubscribed;
    /**
     * Typed as Object, so callers must check and cast it before use; it is null until set.
     */
    private Object articleList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public Object getArticleList() {
        return articleList;
    }

    public void setArticleList(Object articleList) {
        this.articleList = articleList;
    }
}
