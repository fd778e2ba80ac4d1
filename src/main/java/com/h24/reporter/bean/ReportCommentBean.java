/*
 * Holds a page of comments as a list, with a comment count and a minimum publish time; every
 * member is a plain field with a getter and setter and no checks.
 */
package com.h24.reporter.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class ReportCommentBean extends BaseInnerData {
    private int commentNum;
    /**
     * Unlike ReportCommentDetailBean, where the same property name holds a single
     * ReportCommentInfo, comments here is a list.
     */
    private List<ReportCommentInfo> comments;
    private long minPublishTime;

    public int getCommentNum() {
        return commentNum;
    }

    public List<ReportCommentInfo> getComments() {
        return comments;
    }

    public long getMinPublishTime() {
        return minPublishTime;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setComments(List<ReportCommentInfo> comments) {
        this.comments = comments;
    }

    public void setMinPublishTime(long minPublishTime) {
        this.minPublishTime = minPublishTime;
    }
}
