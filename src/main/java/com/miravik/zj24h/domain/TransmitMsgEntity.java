package com.miravik.zj24h.domain;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending BaseInnerData. Any field added must be
 * serializable too. doctype is lower-case here, giving getDoctype/setDoctype rather than
 * getDocType.
 */
public class TransmitMsgEntity implements Serializable {
    private int articleId;
    private int doctype;
    private String linkUrl;
    private int messageType;
    private int metaDataId;
    private String summary;
    private String title;

    public int getArticleId() {
        return articleId;
    }

    public int getDoctype() {
        return doctype;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setDoctype(int doctype) {
        this.doctype = doctype;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
