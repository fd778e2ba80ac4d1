/*
 * Read-only response data for a column page: the column's profile fields plus the article list
 * returned by this request. Only getters are provided, so values come solely from deserialization.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 栏目详情（/column/refresh、/column/loadmore）：栏目资料和文章列表
 */
public class ColumnDetailBean extends BaseInnerData {
    private String name; // 栏目名称
    private String description; // 栏目描述
    private String iconUrl; // 栏目 icon 地址
    private String shareUrl;
    /**
     * An int flag rather than a boolean; ColumnListBean treats 1 as subscribed.
     */
    private int isSubscribed; // 是否订阅
    private long refreshTime; // 本次请求时间
    private List<ArticleItemBean> articleList; // 栏目对应的文章列表

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public List<ArticleItemBean> getArticleList() {
        return articleList;
    }
}
