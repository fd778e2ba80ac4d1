/*
 * Topic response data. Private identity fields are read through getters, while the column info,
 * header images and group list are public fields. Each Group is Serializable and holds one group's
 * articles, a hasMore flag, and isSelected and isExpand flags that callers can set directly since
 * every field is public.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 专题稿件（/article/load 的专题形式），文章按组别分组。lastItemHeight 由页面计算后写入，不来自服务端
 */
public class DraftTopicBean extends BaseInnerData {
    private int id;
    private int docType;
    private String title;
    private String summary;
    private String shareUrl;
    public int metaDataId;
    public int columnId;
    public String columnName;
    public String figureUrl; // 专题头图
    public String titleBackgroundImage; // 标题图片
    public List<Group> groupList;
    /**
     * A plain public int, so it is 0 until the page writes a height into it.
     */
    public int lastItemHeight;

    public int getId() {
        return id;
    }

    public int getDocType() {
        return docType;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class Group implements Serializable {
        public int groupId;
        public String groupName; // 组别名称
        public List<ArticleItemBean> articleList;
        public boolean hasMore; // 组内是否还有更多文章
        /**
         * Selection and expansion are plain public booleans, false by default, so callers flip
         * them directly on the group.
         */
        public boolean isSelected;
        public boolean isExpand;
    }
}
