package com.h24.audio.bean;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * One page of the top-news audio list (/hot/news/audio/refresh and /loadmore).
 */
public class DataTopsAudio extends BaseInnerData {

    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }
}
