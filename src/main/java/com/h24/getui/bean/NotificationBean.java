/*
 * Holds one push message's fields. Every field has a getter, and only bigTextStyle can be changed
 * after parsing. The int fields read as 0 and the strings as null when the payload leaves them
 * out.
 */
package com.h24.getui.bean;

import java.io.Serializable;

/**
 * 推送消息内容（透传消息 payload 的 JSON）
 */
public class NotificationBean implements Serializable {

    /**
     * 消息类型：1 稿件，2 帖子，3 系统消息，4 报料
     */
    private int messageType;
    private String pushInfoId;
    private String title;
    private String content;
    private String replyContent;
    private long publishTime;
    private int doctype;
    private int articleId;
    private String linkUrl;
    /**
     * 帖子或报料 id
     */
    private int helpId;
    /**
     * 报料类型，0 为普通报料
     */
    private int forumType;
    /**
     * 展开显示长文案
     */
    private boolean bigTextStyle;

    public int getMessageType() {
        return messageType;
    }

    public String getPushInfoId() {
        return pushInfoId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getDoctype() {
        return doctype;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getHelpId() {
        return helpId;
    }

    public int getForumType() {
        return forumType;
    }

    /**
     * Read when the notification is built to choose between a short and an expanded text.
     */
    public boolean isBigTextStyle() {
        return bigTextStyle;
    }

    /**
     * The only setter, so the display style can be switched after the payload is read.
     */
    public void setBigTextStyle(boolean bigTextStyle) {
        this.bigTextStyle = bigTextStyle;
    }
}
