package com.h24.video.bean;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * One page of a video list plus the cursor of its last item, lastMinSortNum.
 */
public class DataVideoList extends BaseInnerData {

    private long lastMinSortNum;
    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public long getLastMinSortNum() {
        return lastMinSortNum;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setLastMinSortNum(long lastMinSortNum) {
        this.lastMinSortNum = lastMinSortNum;
    }
}
