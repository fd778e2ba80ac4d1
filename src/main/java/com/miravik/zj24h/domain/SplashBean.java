package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * Fields start at 0 or null, and no value is range-checked. imageShowScale and remainTime are
 * stored as given, so callers must handle zero or negative values.
 */
public class SplashBean extends BaseInnerData{

    private int articleId;
    private int docType;
    private int imageShowScale;
    private String linkUrl;
    private int mediaType; // 1 图片，2 视频
    private int metaDataId;
    private String nextPageUrl; // 下一次闪屏要预加载的地址
    private String pageUrl;
    private int remainTime;
    private int type;

    public int getArticleId() {
        return articleId;
    }

    public int getDocType() {
        return docType;
    }

    public int getImageShowScale() {
        return imageShowScale;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getType() {
        return type;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setImageShowScale(int imageShowScale) {
        this.imageShowScale = imageShowScale;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setType(int type) {
        this.type = type;
    }

}
