/*
 * Plain serializable value holder for a wish-list entry: a page title, a related link and a text
 * string, each set and read through its own getter and setter with no checks.
 */
package com.h24.me.bean;

import java.io.Serializable;

public class WishListEntity implements Serializable {
    /**
     * 页面标题
     */
    private String pageTitle;
    /**
     * 链接
     */
    private String relevanceUrl;
    /**
     * 文本
     */
    private String text;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getRelevanceUrl() {
        return relevanceUrl;
    }

    public void setRelevanceUrl(String relevanceUrl) {
        this.relevanceUrl = relevanceUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
