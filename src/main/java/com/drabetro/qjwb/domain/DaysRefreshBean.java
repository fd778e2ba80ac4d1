/*
 * Carries the result of a day-feed refresh: article, pinned and focus-image lists, a column list,
 * notification entries, a refresh time and a clear mark. isClearData turns the mark into a
 * boolean, and DaysNotifyBean describes one notification entry. Apart from that helper, every
 * value is stored and returned as received.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.HoriColumnList;

import java.io.Serializable;
import java.util.List;

public class DaysRefreshBean extends BaseInnerData {
    private List<ArticleItemBean> articleList;
    private int clearMark;

    private List<HoriColumnList> colunmList;
    private List<ArticleItemBean> fixedArticleList;
    private List<ArticleItemBean> focusImageList;
    private List<DaysNotifyBean> notifyList;
    /**
     * The refresh time is a long that reads 0 when absent; this class fixes no unit for it.
     */
    private long refreshTime;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public int getClearMark() {
        return clearMark;
    }

    public List<HoriColumnList> getColunmList() {
        return colunmList;
    }

    public List<ArticleItemBean> getFixedArticleList() {
        return fixedArticleList;
    }

    public List<ArticleItemBean> getFocusImageList() {
        return focusImageList;
    }

    public List<DaysNotifyBean> getNotifyList() {
        return notifyList;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    /**
     * 是否清除数据（clearMark 为 1）
     */
    public boolean isClearData() {
        // Only 1 gives true. Both 0, the default when the mark is unset, and any other value such
        // as 2 give false.
        return 1 == clearMark;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setClearMark(int clearMark) {
        this.clearMark = clearMark;
    }

    public void setColunmList(List<HoriColumnList> colunmList) {
        this.colunmList = colunmList;
    }

    public void setFixedArticleList(List<ArticleItemBean> fixedArticleList) {
        this.fixedArticleList = fixedArticleList;
    }

    public void setFocusImageList(List<ArticleItemBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setNotifyList(List<DaysNotifyBean> notifyList) {
        this.notifyList = notifyList;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Serializable, and every field is a String or a primitive, so one entry can go through Java
     * serialization on its own.
     */
    public static class DaysNotifyBean implements Serializable {
        private int articleId;
        private int docType;
        private int id;
        private String linkUrl;
        private int metaDataId;
        private String title;

        public int getArticleId() {
            return articleId;
        }

        public int getDocType() {
            return docType;
        }

        public int getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * metaDataId has a getter but no matching setter, so within this class it gets a value
         * only from code that writes the field directly; otherwise it reads 0.
         */
        public int getMetaDataId() {
            return metaDataId;
        }

        public String getTitle() {
            return title;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
