/*
 * One reporter in search results. It holds an id, trueName, iconUrl, articleNum, funsNum with its
 * text form funsNumStr, a subscription flag and the matched keywords, all behind plain accessors.
 */
package com.h24.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果的记者item。
 */
public class SearchAuthorBean implements Serializable {
    private static final long serialVersionUID = -2244423521551859046L;

    private int id;

    private String trueName;

    private String iconUrl;

    private int articleNum;

    private int funsNum;

    /**
     * Stored separately from funsNum. Nothing here formats one from the other, so the two can
     * disagree if only one of them is set.
     */
    private String funsNumStr;

    /**
     * Kept as a raw int rather than a boolean; isSubscribe turns it into a yes or no.
     */
    private int isSubscribed;

    /**
     * 关键词
     */
    private List<String> keywords;

    public int getArticleNum() {
        return articleNum;
    }

    public int getFunsNum() {
        return funsNum;
    }

    public String getFunsNumStr() {
        return funsNumStr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getTrueName() {
        return trueName;
    }

    /**
     * True only when isSubscribed is exactly 1. A value of 0, 2 or -1 all read as not subscribed.
     */
    public boolean isSubscribe() {
        return isSubscribed == 1;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public void setFunsNum(int funsNum) {
        this.funsNum = funsNum;
    }

    public void setFunsNumStr(String funsNumStr) {
        this.funsNumStr = funsNumStr;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
