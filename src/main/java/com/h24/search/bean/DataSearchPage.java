/*
 * Carries one page of search results split by kind: articles, columns, forum and help posts,
 * groups and reporters, together with the paging counters that come with them. Every field is
 * plain state with a getter and setter. Nothing here derives one value from another, so total and
 * totalPage are only what a caller has set, not computed from pageSize.
 */
package com.h24.search.bean;

import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DataSearchPage extends BaseInnerData {

    /**
     * List fields stay null until their setters run, so any category may read as null rather than
     * as an empty list, and a reader must check before iterating.
     */
    private List<ArticleItemBean> articleList;
    private List<SearchColumnBean> columnList;
    private List<PostBean> forumList;
    private List<GroupBean> groupList;
    private List<PostBean> helpList;
    /**
     * The four int counters default to 0 when unset and are stored as given, with no check that
     * pageNo lies within totalPage or that totalPage matches total and pageSize.
     */
    private int pageNo;
    private int pageSize;
    private List<SearchAuthorBean> reporterList;
    private int total;
    private int totalPage;

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }

    public List<SearchColumnBean> getColumnList() {
        return columnList;
    }

    public List<PostBean> getForumList() {
        return forumList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<PostBean> getHelpList() {
        return helpList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SearchAuthorBean> getReporterList() {
        return reporterList;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setArticleList(List<ArticleItemBean> articleList) {
        this.articleList = articleList;
    }

    public void setColumnList(List<SearchColumnBean> columnList) {
        this.columnList = columnList;
    }

    public void setForumList(List<PostBean> forumList) {
        this.forumList = forumList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setHelpList(List<PostBean> helpList) {
        this.helpList = helpList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReporterList(List<SearchAuthorBean> reporterList) {
        this.reporterList = reporterList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
