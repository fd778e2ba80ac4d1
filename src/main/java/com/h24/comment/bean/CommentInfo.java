/*
 * Carries one comment's data as a Serializable bean: private fields sit behind plain getters and
 * setters, and two boolean helpers turn integer codes into yes/no answers. The public identity
 * field has no accessor, so callers read and write it directly.
 */
package com.h24.comment.bean;

import java.io.Serializable;

public class CommentInfo implements Serializable
{
    private int checkStatus;
    private String commentUserIconUrl;
    private int commentUserId;
    private String commentUserNickName;
    private int commentUserType;
    private String commentatorIcon;
    private String content;
    private int floorNum;
    private int id;
    private int isCommentator;
    private int isPraised; // int 是否已点赞：1 是
    private int praiseSum;
    private long publishTime;
    /**
     * 用户身份
     */
    public  int identity;

    public int getCheckStatus()
    {
        return checkStatus;
    }

    public String getCommentUserIconUrl()
    {
        return commentUserIconUrl;
    }

    public int getCommentUserId()
    {
        return commentUserId;
    }

    public String getCommentUserNickName()
    {
        return commentUserNickName;
    }

    public int getCommentUserType()
    {
        return commentUserType;
    }

    public String getCommentatorIcon()
    {
        return commentatorIcon;
    }

    public String getContent()
    {
        return content;
    }

    public int getFloorNum()
    {
        return floorNum;
    }

    public int getId()
    {
        return id;
    }

    public int getIsCommentator()
    {
        return isCommentator;
    }

    public int getIsPraised()
    {
        return isPraised;
    }

    public int getPraiseSum()
    {
        return praiseSum;
    }

    public long getPublishTime()
    {
        return publishTime;
    }

    /**
     * True only when isPraised is exactly 1; the default 0 and any other value, such as 2, give
     * false.
     */
    public boolean hasPraised()
    {
        return isPraised == 1;
    }

    /**
     * True only when checkStatus is exactly 3; every other value, including the default 0 of a
     * fresh bean, gives false.
     */
    public boolean isCommendDelete()
    {
        return checkStatus == 3;
    }

    /**
     * Stores the raw code without checks, and isCommendDelete reflects it at once.
     */
    public void setCheckStatus(int checkStatus)
    {
        this.checkStatus = checkStatus;
    }

    public void setCommentUserIconUrl(String commentUserIconUrl)
    {
        this.commentUserIconUrl = commentUserIconUrl;
    }

    public void setCommentUserId(int commentUserId)
    {
        this.commentUserId = commentUserId;
    }

    public void setCommentUserNickName(String commentUserNickName)
    {
        this.commentUserNickName = commentUserNickName;
    }

    public void setCommentUserType(int commentUserType)
    {
        this.commentUserType = commentUserType;
    }

    public void setCommentatorIcon(String commentatorIcon)
    {
        this.commentatorIcon = commentatorIcon;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setFloorNum(int floorNum)
    {
        this.floorNum = floorNum;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsCommentator(int isCommentator)
    {
        this.isCommentator = isCommentator;
    }

    /**
     * Stores the raw code without checks, so hasPraised follows it; setting 1 makes hasPraised
     * true.
     */
    public void setIsPraised(int isPraised)
    {
        this.isPraised = isPraised;
    }

    public void setPraiseSum(int praiseSum)
    {
        this.praiseSum = praiseSum;
    }

    public void setPublishTime(long publishTime)
    {
        this.publishTime = publishTime;
    }
}
