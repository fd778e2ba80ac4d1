/*
 * Holds the three objects behind one comment notification: the comment, the comment it answers and
 * the article it was posted on. Each is reached only through its plain getter and setter pair.
 */
package com.h24.me.bean;

import com.h24.comment.bean.CommentInfo;
import com.h24.detail.bean.DraftDetailBean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be passed as serialized data; that only succeeds at
 * runtime if the referenced comment and article objects can be serialized too.
 */
public class CommentMsgEntity implements Serializable {

    /**
     * 父评论
     */
    private CommentInfo parentComment;

    /**
     * 评论
     */
    private CommentInfo comment;

    /**
     * 文章
     */
    private DraftDetailBean article;

    public CommentInfo getParentComment() {
        return parentComment;
    }

    public void setParentComment(CommentInfo parentComment) {
        this.parentComment = parentComment;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }

    public DraftDetailBean getArticle() {
        return article;
    }

    public void setArticle(DraftDetailBean article) {
        this.article = article;
    }
}
