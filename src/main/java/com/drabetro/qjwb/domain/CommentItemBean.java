/*
 * Serializable record for one comment: its text, author, praise count and flag, publish time, the
 * author fields of the comment it answers, and a UI open flag. Every field has a plain getter and
 * setter, and no method validates or converts values.
 */
package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * Java serialization writes every field here, including isOpen, because none is transient.
 */
public class CommentItemBean implements Serializable{
    private int id;
    private String content;
    private int commentUserId;
    private String commentUserNickName;
    private String commentUserIconUrl;
    private int praiseSum;
    /**
     * The parent-comment user id is a String, while commentUserId is an int, so comparing the two
     * needs an explicit conversion.
     */
    private String parentCommnetUserId;
    private String parentCommnetUsername;
    private String parentCommnetUserIconUrl;
    /**
     * An int rather than a boolean, and this class attaches no meaning to any particular value.
     */
    private int isPraised;
    private long publishTime;

    /**
     * Follows the isX/setX boolean pattern, so bean-style tools see this property as "open", not
     * "isOpen".
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Declared after its accessors but otherwise ordinary, and it starts as false.
     */
    private boolean isOpen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserNickName() {
        return commentUserNickName;
    }

    public void setCommentUserNickName(String commentUserNickName) {
        this.commentUserNickName = commentUserNickName;
    }

    public String getCommentUserIconUrl() {
        return commentUserIconUrl;
    }

    public void setCommentUserIconUrl(String commentUserIconUrl) {
        this.commentUserIconUrl = commentUserIconUrl;
    }

    public int getPraiseSum() {
        return praiseSum;
    }

    public void setPraiseSum(int praiseSum) {
        this.praiseSum = praiseSum;
    }

    public String getParentCommnetUserId() {
        return parentCommnetUserId;
    }

    public void setParentCommnetUserId(String parentCommnetUserId) {
        this.parentCommnetUserId = parentCommnetUserId;
    }

    public String getParentCommnetUsername() {
        return parentCommnetUsername;
    }

    public void setParentCommnetUsername(String parentCommnetUsername) {
        this.parentCommnetUsername = parentCommnetUsername;
    }

    public String getParentCommnetUserIconUrl() {
        return parentCommnetUserIconUrl;
    }

    public void setParentCommnetUserIconUrl(String parentCommnetUserIconUrl) {
        this.parentCommnetUserIconUrl = parentCommnetUserIconUrl;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
