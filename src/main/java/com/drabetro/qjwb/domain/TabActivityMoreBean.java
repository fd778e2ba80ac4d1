/*
 * Carries only an activity article list, the same shape as the first list in TabActivityBean but
 * without focus images or public services.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class TabActivityMoreBean extends BaseInnerData {
    private List<ArticleItemBean> activityArticleList;

    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }
}
