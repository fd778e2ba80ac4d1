/*
 * Serializable bean grouping the fields of one share action: type strings, an image URL, a
 * summary, a target, an int id, a title, a data URL and a link. Every accessor only stores or
 * returns its own field, so nothing here checks URL format or that any field is set.
 */
package com.miravik.zj24h.domain.web;

import java.io.Serializable;

public class WebCloudShareBean implements Serializable {
    private String type;
    /**
     * Stored apart from type; the class keeps no link between the two.
     */
    private String datatype;
    private String imgUrl;

    private String shareSummary;
    private String shareTo;
    /**
     * Primitive int, so an unset id reads as 0 rather than null, unlike the string fields.
     */
    private int id;
    private String title;
    private String dataUrl;
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareTo() {
        return shareTo;
    }

    public void setShareTo(String shareTo) {
        this.shareTo = shareTo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
