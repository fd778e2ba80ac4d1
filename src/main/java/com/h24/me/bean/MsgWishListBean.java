/*
 * Holds one wish-list message as serializable data: a page title, a related URL and a text. Every
 * field stays null until its setter is called.
 */
package com.h24.me.bean;

import java.io.Serializable;

public class MsgWishListBean implements Serializable{
    private String pageTitle;
    private String relevanceUrl;
    private String text;

    public String getPageTitle() {
        return pageTitle;
    }

    public String getRelevanceUrl() {
        return relevanceUrl;
    }

    public String getText() {
        return text;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setRelevanceUrl(String relevanceUrl) {
        this.relevanceUrl = relevanceUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
