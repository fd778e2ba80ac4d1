/*
 * Describes a topic draft as a list of groups, each holding its own article list, a group id and
 * name, and selection and expansion flags; every field is public and has no accessor.
 */
package com.miravik.zj24h.domain;

import com.h24.detail.bean.BaseDraft;

import java.io.Serializable;
import java.util.List;

public class DraftTopicBean extends BaseDraft {
    public String figureUrl;
    public List<Group> groupList;
    public int lastItemHeight;
    public String groupName; // 组别名称
    public String  titleBackgroundImage; // 标题图片

    public static class Group implements Serializable{
        public List<ArticleItemBean> articleList;
        public boolean isSelected = false;
        public boolean isExpand;
        public int groupId;
        public String groupName; // 组别名称
    }


}
