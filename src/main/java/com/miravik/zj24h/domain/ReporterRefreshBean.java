package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * articleList and columnList stay null until set, so callers must check them before iterating.
 * isSubscribed uses the same rule as the nested column bean: only 1 means followed.
 */
public class ReporterRefreshBean extends BaseInnerData {

    private int articleNum;
    private int funsNum;
    private String iconUrl;
    private int id;
    private int isSubscribed;
    private String name;
    private String position;
    private long refreshTime;
    private String shareUrl;

    private List<ArticleItemBean> articleList;

    private List<ReporterColumnBean> columnList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public List<ReporterColumnBean> getColumnList() {
        return columnList;
    }

    public int getFunsNum() {
        return funsNum;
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

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Only the value 1 counts as followed. 0, 2, negatives or any other value return false.
     */
    public boolean isFollow() {
        return isSubscribed == 1;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public void setColumnList(List<ReporterColumnBean> columnList) {
        this.columnList = columnList;
    }

    public void setFunsNum(int funsNum) {
        this.funsNum = funsNum;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Implements Serializable itself, so a column can be serialized on its own, apart from the
     * outer bean. isFollow applies the same rule as the outer class: true only for 1.
     */
    public static class ReporterColumnBean implements Serializable {
        private String description;
        private int id;
        private int isSubscribed;
        private String name;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getIsSubscribed() {
            return isSubscribed;
        }

        public String getName() {
            return name;
        }

        public boolean isFollow() {
            return isSubscribed==1;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSubscribed(int isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
