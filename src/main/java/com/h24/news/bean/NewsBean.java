/*
 * Response model for the news channel, extending BaseInnerData. It holds several article lists
 * along with focus images, recommended focus images, communities, a reporter group and columns.
 * Int positions say where some of these blocks go, and two long sort numbers travel with the
 * lists. Every accessor is a plain getter or setter with no checks or copying, so any list is null
 * until set.
 */
package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

/**
 * @desc 新闻频道返回的数据模型
 */
public class NewsBean extends BaseInnerData {
    /**
     * Null until set; the getter hands back the same list.
     */
    private List<FocusImageBean> focusImageList;//焦点图

    /**
     * Kept apart from topArticleList and articleList; nothing here merges or orders these lists.
     */
    private List<ArticleItemBean> fixedArticleList;//固定的文章列表
    private List<ArticleItemBean> topArticleList;//置顶文章列表

    private List<ArticleItemBean> hottestArticleList;//24小时最热列表
    /**
     * Insertion position for the hottest block; it stays 0 if never set, and nothing here checks
     * it against any list size.
     */
    private int hottestArticlePosition;//24小时最热应该插入的位置

    private List<RecommendBean> recommendFocusImageList;//推荐焦点图

    /**
     * Held apart from refreshArticleList; nothing in this class relates the two.
     */
    private List<ArticleItemBean> articleList;//新闻列表

    /**
     * A plain long that is 0 when never set; no check ties it to articleList.
     */
    private long articleMinSortNum;

    private List<ArticleItemBean> refreshArticleList;//刷新的数据列表

    private List<CommunityBean> communityList; //社群列表

    /**
     * Stays 0 when never set, and it is separate from hottestArticlePosition.
     */
    private int communityPosition;  //社群应该插入的位置

    /**
     * Carries its own position field inside, unlike the hottest and community blocks, which use
     * int fields on this class.
     */
    private RecommendReporterGroupListBean recommendGroupList;  //推荐记者团列表

    private List<NewsColumnBean> columnList; // 栏目列表

    /**
     * Kept as a plain string with no parsing or validation.
     */
    private String backgroundImage; // 背景图

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public long getArticleMinSortNum() {
        return articleMinSortNum;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<NewsColumnBean> getColumnList() {
        return columnList;
    }

    public List<CommunityBean> getCommunityList() {
        return communityList;
    }

    public int getCommunityPosition() {
        return communityPosition;
    }

    public List<ArticleItemBean> getFixedArticleList() {
        return fixedArticleList;
    }

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public List<ArticleItemBean> getHottestArticleList() {
        return hottestArticleList;
    }

    public int getHottestArticlePosition() {
        return hottestArticlePosition;
    }

    public List<RecommendBean> getRecommendFocusImageList() {
        return recommendFocusImageList;
    }

    public RecommendReporterGroupListBean getRecommendGroupList() {
        return recommendGroupList;
    }

    public List<ArticleItemBean> getRefreshArticleList() {
        return refreshArticleList;
    }

    public List<ArticleItemBean> getTopArticleList() {
        return topArticleList;
    }


    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setArticleMinSortNum(long articleMinSortNum) {
        this.articleMinSortNum = articleMinSortNum;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setColumnList(List<NewsColumnBean> columnList) {
        this.columnList = columnList;
    }

    public void setCommunityList(List<CommunityBean> communityList) {
        this.communityList = communityList;
    }

    public void setCommunityPosition(int communityPosition) {
        this.communityPosition = communityPosition;
    }

    public void setFixedArticleList(List<ArticleItemBean> fixedArticleList) {
        this.fixedArticleList = fixedArticleList;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setHottestArticleList(List<ArticleItemBean> hottestArticleList) {
        this.hottestArticleList = hottestArticleList;
    }

    public void setHottestArticlePosition(int hottestArticlePosition) {
        this.hottestArticlePosition = hottestArticlePosition;
    }

    public void setRecommendFocusImageList(List<RecommendBean> recommendFocusImageList) {
        this.recommendFocusImageList = recommendFocusImageList;
    }

    public void setRecommendGroupList(RecommendReporterGroupListBean recommendGroupList) {
        this.recommendGroupList = recommendGroupList;
    }

    public void setRefreshArticleList(List<ArticleItemBean> refreshArticleList) {
        this.refreshArticleList = refreshArticleList;
    }

    public void setTopArticleList(List<ArticleItemBean> topArticleList) {
        this.topArticleList = topArticleList;
    }

    /**
     * A separate sort number from articleMinSortNum; both are 0 until set.
     */
    private long xiaoIceMinSortNum;

    public long getXiaoIceMinSortNum() {
        return xiaoIceMinSortNum;
    }

    public void setXiaoIceMinSortNum(long xiaoIceMinSortNum) {
        this.xiaoIceMinSortNum = xiaoIceMinSortNum;
    }
}
