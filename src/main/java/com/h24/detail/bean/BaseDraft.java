package com.h24.detail.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * Fields every draft payload of /article/load shares: id, docType, title, summary and share url.
 */
public class BaseDraft extends BaseInnerData {
    private int id;
    private int docType;
    private String title;
    private String summary;
    private String shareUrl;
    private int liveLable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLiveLable() {
        return liveLable;
    }

    public void setLiveLable(int liveLable) {
        this.liveLable = liveLable;
    }

    /**
     * A video draft (docType 7) with live label 2 is a VR draft, as for list items.
     */
    public boolean isVR() {
        return docType == 7 && liveLable == 2;
    }
}
