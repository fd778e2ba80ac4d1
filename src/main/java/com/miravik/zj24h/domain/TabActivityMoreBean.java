package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * Holds only the activity article list, which stays null until set.
 */
public class TabActivityMoreBean extends BaseInnerData {
    private List<ArticleItemBean> activityArticleList;

    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }
}
