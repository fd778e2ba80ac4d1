/*
 * Holds one recommended focus image as plain get/set data: the picture, a title and the possible
 * targets. Nothing here checks docType against the target fields, so whichever fields the reply
 * leaves out stay null, or 0 for ints. url and linkUrl are separate fields with independent
 * setters.
 */
package com.h24.news.bean;

import java.io.Serializable;

/**
 * A recommended focus image of a channel (recommendFocusImageList of the channel news answer).
 * docType 0 opens url (or a mini program); any other docType opens the article articleId.
 */
public class RecommendBean implements Serializable {
    private String imageUrl;
    /**
     * Defaults to 0 when the reply omits it, so an absent docType falls into the url case.
     */
    private int docType;
    private String url;
    /**
     * The two mini program fields are plain strings; nothing here requires them to be set
     * together.
     */
    private String miniProgramId;
    private String miniProgramPath;
    /**
     * An int, so an item without an article id reads as 0.
     */
    private int articleId;
    private String title;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
