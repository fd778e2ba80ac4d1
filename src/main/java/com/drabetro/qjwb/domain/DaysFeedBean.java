/*
 * Carries one page of a day feed. It holds the main article list with its minimum sort number, a
 * column list with one int position, and pinned, refreshed and focus-image article lists. It also
 * holds a second column group with its own position and minimum sort number. Every field is a
 * plain property with a getter and a setter, and the class derives nothing from them.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DaysFeedBean extends BaseInnerData {
    private List<ArticleItemBean> articleList;
    /**
     * The minimum sort number is stored next to the list rather than computed from it, so it need
     * not match any item once the list changes.
     */
    private long articleMinSortNum;

    /**
     * Column entries are typed ColumnListBean here, while DaysRefreshBean in this package types
     * its column list as HoriColumnList.
     */
    private List<ColumnListBean> colunmList;
    private int colunmPosition;

    private List<ArticleItemBean> refreshArticleList;

    private List<ArticleItemBean> fixedArticleList;
    private List<ArticleItemBean> focusImageList;

    private List<ColumnListBean> xiaoIceColunmList;//小冰文章相关
    private int xiaoIceColunmPosition;
    /**
     * This minimum sort number is separate from articleMinSortNum, so each group keeps its own
     * value, and setting one leaves the other unchanged.
     */
    private long xiaoIceMinSortNum;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public long getArticleMinSortNum() {
        return articleMinSortNum;
    }

    public List<ColumnListBean> getColunmList() {
        return colunmList;
    }

    public int getColunmPosition() {
        return colunmPosition;
    }

    public List<ArticleItemBean> getFixedArticleList() {
        return fixedArticleList;
    }

    public List<ArticleItemBean> getFocusImageList() {
        return focusImageList;
    }

    public List<ArticleItemBean> getRefreshArticleList() {
        return refreshArticleList;
    }

    public List<ColumnListBean> getXiaoIceColunmList() {
        return xiaoIceColunmList;
    }

    public int getXiaoIceColunmPosition() {
        return xiaoIceColunmPosition;
    }

    public long getXiaoIceMinSortNum() {
        return xiaoIceMinSortNum;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setArticleMinSortNum(long articleMinSortNum) {
        this.articleMinSortNum = articleMinSortNum;
    }

    public void setColunmList(List<ColumnListBean> colunmList) {
        this.colunmList = colunmList;
    }

    public void setColunmPosition(int colunmPosition) {
        this.colunmPosition = colunmPosition;
    }

    public void setFixedArticleList(List<ArticleItemBean> fixedArticleList) {
        this.fixedArticleList = fixedArticleList;
    }

    public void setFocusImageList(List<ArticleItemBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setRefreshArticleList(List<ArticleItemBean> refreshArticleList) {
        this.refreshArticleList = refreshArticleList;
    }

    public void setXiaoIceColunmList(List<ColumnListBean> xiaoIceColunmList) {
        this.xiaoIceColunmList = xiaoIceColunmList;
    }

    public void setXiaoIceColunmPosition(int xiaoIceColunmPosition) {
        this.xiaoIceColunmPosition = xiaoIceColunmPosition;
    }

    public void setXiaoIceMinSortNum(long xiaoIceMinSortNum) {
        this.xiaoIceMinSortNum = xiaoIceMinSortNum;
    }
}
