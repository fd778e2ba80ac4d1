/*
 * Response data carrying comments fetched by id, each as a CommentInfo, read through getComments.
 */
package com.drabetro.qjwb.domain;

import com.h24.comment.bean.CommentInfo;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 按评论 id 取回的评论列表（/article/comment/list）
 */
public class CommentItemListBean extends BaseInnerData {
    private List<CommentInfo> comments; // 评论列表

    public List<CommentInfo> getComments() {
        return comments;
    }
}
