/*
 * Carries what the comment detail screen loads: a count, one parent comment whose reply list
 * supplies the rows, and a publish-time cursor.
 */
package com.h24.reporter.bean;

import com.h24.common.bean.BaseInnerData;

public class ReportCommentDetailBean extends BaseInnerData {
    private int commentNum;
    /**
     * Singular despite the name; ReportCommentDetailActivity lists getComments().getReplyList()
     * and expects both to be non-null whenever commentNum is above zero.
     */
    private ReportCommentInfo comments;
    /**
     * ReportCommentDetailActivity stores this in its adapter and sends it back as the cursor when
     * it asks for the next page.
     */
    private long minPublishTime;

    public int getCommentNum() {
        return commentNum;
    }

    public ReportCommentInfo getComments() {
        return comments;
    }

    public long getMinPublishTime() {
        return minPublishTime;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setComments(ReportCommentInfo comments) {
        this.comments = comments;
    }

    public void setMinPublishTime(long minPublishTime) {
        this.minPublishTime = minPublishTime;
    }
}
