/*
 * Describes one group as shown in a list: name, icon, description, keywords, follow state, counts,
 * reply rate, sort position and a 1/0 update reminder. It is Serializable with no declared
 * serialVersionUID, and every member is a plain getter or setter with no derived values.
 */
package com.h24.melrotix.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    private String describtion;// 描述
    private String icon;// 图标
    private int id;// 群ID
    private int isFollow;// 是否关注
    /**
     * Stored as a List<String>, not one string, so each keyword is its own element; this class
     * does no splitting on spaces.
     */
    private List<String> keywords;// 关键词，以空格分隔
    private int mediaConfig;// 圈子基础配置
    private String name;// 群名
    private float replyRate;// 回复率
    /**
     * A boxed Long, so it can be null when absent, unlike the primitive fields that default to 0;
     * unboxing a null into a long throws NullPointerException.
     */
    private Long sortNum;// 排序数
    private int topicNum;// 帖子数量
    /**
     * A separate field from topicNum; nothing here derives one from the other, so both must be
     * set.
     */
    private String topicNumStr;// 帖子数量
    private int updateRemind;// 该圈子下是否有新提醒 1是 0否

    public String getDescribtion() {
        return describtion;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getMediaConfig() {
        return mediaConfig;
    }

    public String getName() {
        return name;
    }

    public float getReplyRate() {
        return replyRate;
    }

    public Long getSortNum() {
        return sortNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public String getTopicNumStr() {
        return topicNumStr;
    }

    public int getUpdateRemind() {
        return updateRemind;
    }

    public void setDescribtion(String describtion) {
        this.describtion = describtion;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setMediaConfig(int mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyRate(float replyRate) {
        this.replyRate = replyRate;
    }

    public void setSortNum(Long sortNum) {
        this.sortNum = sortNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setTopicNumStr(String topicNumStr) {
        this.topicNumStr = topicNumStr;
    }

    public void setUpdateRemind(int updateRemind) {
        this.updateRemind = updateRemind;
    }
}
