/*
 * Reporter page response: profile fields, counts, a follow flag and the first page of articles.
 * Later pages arrive as ReporterMoreBean with articles only. The follow flag is the only mutable
 * field, so the page can update it without reloading.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 记者主页（/reporter/refresh）：记者资料和第一页文章。isSubscribed 为 1 表示已关注
 */
public class ReporterRefreshBean extends BaseInnerData {
    private int id;
    private String name;
    private String position;
    private String iconUrl;
    private String shareUrl;
    /**
     * articleNum is an int, while the fan and read counts below come as ready-to-show strings.
     */
    private int articleNum;
    private String funsNumStr;
    private String totalReadNum;
    private int isSubscribed;
    private List<ArticleItemBean> articleList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public String getFunsNumStr() {
        return funsNumStr;
    }

    public String getTotalReadNum() {
        return totalReadNum;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * The only setter; isFollow reads the new value immediately.
     */
    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * Only the value 1 means followed; 0 or any other number returns false.
     */
    public boolean isFollow() {
        return isSubscribed == 1;
    }

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }
}
