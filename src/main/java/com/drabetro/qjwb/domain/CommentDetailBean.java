/*
 * Carries a comment detail response: a list of CommentInfo entries, a list of Floor entries and a
 * long minimum publish time that reads 0 until set. The two lists are stored separately, and
 * nothing here keeps their sizes or order in step.
 */
package com.drabetro.qjwb.domain;

import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class CommentDetailBean extends BaseInnerData {
    private List<CommentInfo> comments;
    private List<Floor> ids;

    public long getMinPublishTime() {
        return minPublishTime;
    }

    public void setMinPublishTime(long minPublishTime) {
        this.minPublishTime = minPublishTime;
    }

    private long minPublishTime;

    public List<CommentInfo> getComments() {
        return comments;
    }

    public List<Floor> getIds() {
        return ids;
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public void setIds(List<Floor> ids) {
        this.ids = ids;
    }
}
