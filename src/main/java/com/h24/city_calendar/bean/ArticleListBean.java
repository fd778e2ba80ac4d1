/*
 * Holds a type code and a list of ArticleItemBean entries. Both are plain fields read and written
 * through accessors with no checks, so the list stays null until it is set.
 */
package com.h24.city_calendar.bean;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class ArticleListBean extends BaseInnerData {
    private int type;
    private List<ArticleItemBean> articleList;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public int getType() {
        return type;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
