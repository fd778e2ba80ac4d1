/*
 * Holds the hint words for a search as three separate lists: articles, forum and help. Every entry
 * is a HintWordBean, a HintItem whose text and keywords HintWordAdapter renders. Each list stays
 * null until its setter is called.
 */
package com.h24.search.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DataHintWords extends BaseInnerData {

    private List<HintWordBean> articleList;

    private List<HintWordBean> forumList;

    private List<HintWordBean> helpList;

    public List<HintWordBean> getArticleList() {
        return articleList;
    }

    public List<HintWordBean> getForumList() {
        return forumList;
    }

    public List<HintWordBean> getHelpList() {
        return helpList;
    }

    public void setArticleList(List<HintWordBean> articleList) {
        this.articleList = articleList;
    }

    public void setForumList(List<HintWordBean> forumList) {
        this.forumList = forumList;
    }

    public void setHelpList(List<HintWordBean> helpList) {
        this.helpList = helpList;
    }
}
