/*
 * Carries the details of one group: icon, name, description, topic count, share link, id, follow
 * flag and a list of posts. Plain getters and setters do no checks, so unset fields keep Java's
 * zero or null.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class GroupDetailBean extends BaseInnerData implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after the class is recompiled; change it only
     * when the serialized form must break.
     */
    private static final long serialVersionUID = -2990402250676272554L;
    private String icon;
    private String groupName;
    /**
     * GroupMainHeader shows this number followed by 帖子, so 12 becomes "12 帖子"; topicNumStr is not
     * read there.
     */
    private int topicNum;
    /**
     * When this is null or empty, GroupMainHeader shows a fallback description string instead.
     */
    private String describtion;

    private String shareUrl;
    private int groupId;
    /**
     * GroupMainHeader treats 1 as followed and every other value as not followed, and sets it to 1
     * or 0 after a follow or unfollow succeeds.
     */
    private int isFollow;
    /**
     * 求帮助
     */
    private List<PostBean> helpList;

    private String topicNumStr;

    public String getDescribtion() {
        return describtion;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<PostBean> getHelpList() {
        return helpList;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public String getTopicNumStr() {
        return topicNumStr;
    }

    public void setDescribtion(String describtion) {
        this.describtion = describtion;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHelpList(List<PostBean> helpList) {
        this.helpList = helpList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setTopicNumStr(String topicNumStr) {
        this.topicNumStr = topicNumStr;
    }
}
