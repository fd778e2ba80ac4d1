/*
 * Holds a report date, an image url, a news list of ArticleItemBean, a recommended column list of
 * ColumnListBean and a list of AppArticleListBean entries. Two nested types describe list items:
 * AppArticleListBean, used by appArticleList, with id, docType, title, secondCategroy and pics,
 * and NewsListBean with id, docType, title, classic, summary and listTitle. Every value is stored
 * as given through plain getters and setters, and the lists are returned by reference.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.domain.ColumnListBean;

import java.util.List;

public class Last24hBean extends BaseInnerData {

    /**
     * A long timestamp, like the draft and help times; its unit is not fixed here.
     */
    private long reportDate;
    private String imageUrl;
    private List<ArticleItemBean> newsList; // 要闻
    private List<ColumnListBean> recommendColumn; // 专栏列表
    /**
     * Typed with the nested AppArticleListBean, not with ArticleItemBean like newsList.
     */
    private List<AppArticleListBean> appArticleList;// 纸媒列表

    public List<AppArticleListBean> getAppArticleList() {
        return appArticleList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ArticleItemBean> getNewsList() {
        return newsList;
    }

    public List<ColumnListBean> getRecommendColumn() {
        return recommendColumn;
    }

    public long getReportDate() {
        return reportDate;
    }

    public void setAppArticleList(List<AppArticleListBean> appArticleList) {
        this.appArticleList = appArticleList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNewsList(List<ArticleItemBean> newsList) {
        this.newsList = newsList;
    }

    public void setRecommendColumn(List<ColumnListBean> recommendColumn) {
        this.recommendColumn = recommendColumn;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Static nested item type for appArticleList; pics is a single String, so several picture urls
     * are not split into a list here.
     */
    public static class AppArticleListBean {

        private int id;
        /**
         * Raw number; this class does not test it against any value.
         */
        private int docType;
        private String title;
        /**
         * The accessors keep the secondCategroy spelling, so callers must use getSecondCategroy
         * and setSecondCategroy.
         */
        private String secondCategroy;
        private String pics;

        public int getDocType() {
            return docType;
        }

        public int getId() {
            return id;
        }

        public String getPics() {
            return pics;
        }

        public String getSecondCategroy() {
            return secondCategroy;
        }

        public String getTitle() {
            return title;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setSecondCategroy(String secondCategroy) {
            this.secondCategroy = secondCategroy;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Second nested item type, carrying listTitle, summary and classic next to title; it shares
     * id, docType and title with AppArticleListBean but has no pics.
     */
    public static class NewsListBean {

        private int id;
        private int docType;
        private String title;
        private String classic;
        private String summary;
        private String listTitle;

        public String getClassic() {
            return classic;
        }

        public int getDocType() {
            return docType;
        }

        public int getId() {
            return id;
        }

        public String getListTitle() {
            return listTitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setClassic(String classic) {
            this.classic = classic;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setListTitle(String listTitle) {
            this.listTitle = listTitle;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
