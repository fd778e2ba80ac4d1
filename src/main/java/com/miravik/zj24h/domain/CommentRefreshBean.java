/*
 * Result of a comment-list refresh: a result code, a message and the comments, read and written
 * through plain accessors.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 刷新评论列表返回对象
 */
public class CommentRefreshBean implements Serializable {

    private int resultCode;
    private String resultMsg;
    /**
     * Stays null until set; serializing this object also needs every CommentItemBean in the list
     * to be Serializable.
     */
    private List<CommentItemBean> commentList;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<CommentItemBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentItemBean> commentList) {
        this.commentList = commentList;
    }

}
