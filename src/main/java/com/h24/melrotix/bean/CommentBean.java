/*
 * Holds one comment on a post: its text, time, author id, moderation flag, praise state and count,
 * and the profile of the user being replied to. Every method is a plain getter or setter except
 * hasPraised, which reads isPraised as a yes/no value.
 */
package com.h24.melrotix.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure, and adding or removing fields changes it.
 */
public class CommentBean implements Serializable {
    private String content;// 评论内容
    private long createAt;// 评论时间

    private int createBy;// 评论人userId
    private int flag;// 内容活动状态 1 正常 2 持续监控 3 隐藏
    private int id;// 评论id
    private int isPraised;// 用户是否点赞
    private int praiseNum;// 赞数量
    private String receiveUserIconUrl;// 被评论人头像
    private String receiveUserName;// 被评论人昵称
    private String receiveUserPosition;// 被评论人详细介绍
    /**
     * Public with no accessor, so callers read and write it directly; nothing here checks that it
     * holds one of the listed values.
     */
    public int identity;// 当前评论所属用户身份类型 1为普通用户 2为组织用户 4为评论人是发帖人
    /**
     * Set separately from praiseNum and never derived from it, so both must be updated to stay in
     * step.
     */
    private String praiseNumStr;// 点赞数字串

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getCreateBy() {
        return createBy;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumStr() {
        return praiseNumStr;
    }

    public String getReceiveUserIconUrl() {
        return receiveUserIconUrl;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getReceiveUserPosition() {
        return receiveUserPosition;
    }

    /**
     * True only when isPraised is exactly 1; 0, the unset default, or any other value such as 2
     * gives false.
     */
    public boolean hasPraised() {
        return isPraised == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumStr(String praiseNumStr) {
        this.praiseNumStr = praiseNumStr;
    }

    public void setReceiveUserIconUrl(String receiveUserIconUrl) {
        this.receiveUserIconUrl = receiveUserIconUrl;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setReceiveUserPosition(String receiveUserPosition) {
        this.receiveUserPosition = receiveUserPosition;
    }
}
