package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 闪屏页数据。mediaType 1 为图片，2 为视频；nextPageUrl 是下一次闪屏要预加载的地址
 */
public class SplashBean extends BaseInnerData {

    private int articleId;
    private int docType;
    private int imageShowScale;
    private String linkUrl;
    private int mediaType;
    private int metaDataId;
    private String nextPageUrl;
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
}
