/*
 * Holds a list of ArticleItemBean items, storing the caller's reference without copying, so
 * getList returns that same list.
 */
package com.h24.news.bean;

import com.h24.common.bean.ArticleItemBean;

import java.util.List;

public class HottestWrapper {

    private List<ArticleItemBean> list;

    public HottestWrapper(List<ArticleItemBean> list) {
        this.list = list;
    }

    public List<ArticleItemBean> getList() {
        return list;
    }

    public void setList(List<ArticleItemBean> list) {
        this.list = list;
    }
}
