/*
 * Response data with further articles for one topic group, in the same item type as
 * DraftTopicBean.Group.articleList.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 专题组内文章加载更多（/subject/article/loadmore）
 */
public class TopicGroupLoadBean extends BaseInnerData {
    public List<ArticleItemBean> groupArticleList;
}
