/*
 * Extends the shared comment type with report-specific reply data: a reply count, a nested list of
 * replies of this same type, an owner marker, and details of the parent comment's author.
 * ReportCommentDetailActivity passes instances through Intent extras and saved state as
 * Serializable values, and it reads replyList to build its rows.
 */
package com.h24.reporter.bean;

import com.h24.comment.bean.CommentInfo;

import java.util.List;

/**
 * 爆料评论评论类
 *
 */
public class ReportCommentInfo extends CommentInfo {

    /**
     * Kept apart from replyList's size; ReportCommentDetailActivity adds one to it on each
     * onFailure call and returns it as the "size" result.
     */
    private int replyCommentNum;
    /**
     * Recursive: each reply is itself a ReportCommentInfo and may carry its own replyList; the
     * detail screen treats null and empty alike as no replies.
     */
    private List<ReportCommentInfo> replyList;
    private int forumOwner;
    private int parentCommentUserType; //父级评论用户的类型
    /**
     * The field, its getter and its setter all use this spelling, so a rename has to change all
     * three together.
     */
    private int parentCommnetUserId;   //父级评论用户的id
    private String parentCommentUserNickName;   //父级评论的用户昵称

    public int getForumOwner() {
        return forumOwner;
    }

    public String getParentCommentUserNickName() {
        return parentCommentUserNickName;
    }

    public int getParentCommentUserType() {
        return parentCommentUserType;
    }

    public int getParentCommnetUserId() {
        return parentCommnetUserId;
    }

    public int getReplyCommentNum() {
        return replyCommentNum;
    }

    public List<ReportCommentInfo> getReplyList() {
        return replyList;
    }

    public void setForumOwner(int forumOwner) {
        this.forumOwner = forumOwner;
    }

    public void setParentCommentUserNickName(String parentCommentUserNickName) {
        this.parentCommentUserNickName = parentCommentUserNickName;
    }

    public void setParentCommentUserType(int parentCommentUserType) {
        this.parentCommentUserType = parentCommentUserType;
    }

    public void setParentCommnetUserId(int parentCommnetUserId) {
        this.parentCommnetUserId = parentCommnetUserId;
    }

    public void setReplyCommentNum(int replyCommentNum) {
        this.replyCommentNum = replyCommentNum;
    }

    public void setReplyList(List<ReportCommentInfo> replyList) {
        this.replyList = replyList;
    }
}
