/*
 * Describes one community group and its posts: identity, name, icon, description, a topic count
 * with a preformatted display string, follow state, share URL, a media configuration value and the
 * post list. Every member is a plain field with a getter and setter and no validation, and the
 * class declares Serializable directly as well as extending BaseInnerData.
 */
package com.h24.reporter.bean;

import com.h24.melrotix.bean.PostBean;
import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class RepoterGroupDetailBean extends BaseInnerData implements Serializable {

    private int groupId;
    private String groupName;
    private String icon;
    /**
     * 描述
     **/
    private String describtion;
    private int topicNum;
    /**
     * topicNum格式化后
     **/
    private String topicNumStr;
    /**
     * Held as an int rather than a boolean; this class gives its values no meaning.
     */
    private int isFollow;
    private String shareUrl;
    private int mediaConfig;
    /**
     * 社区下所有帖子
     **/
    private List<PostBean> forumList;

    /**
     * The describtion spelling is shared by the field, getter and setter, so the property name is
     * describtion everywhere.
     */
    public String getDescribtion() {
        return describtion;
    }

    public List<PostBean> getForumList() {
        return forumList;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getMediaConfig() {
        return mediaConfig;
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

    public void setForumList(List<PostBean> forumList) {
        this.forumList = forumList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setMediaConfig(int mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Does not touch topicNumStr; the formatted string has to be set separately to stay in step
     * with this count.
     */
    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    /**
     * Nothing here derives this from topicNum, so it keeps whatever value was last set, even after
     * the count changes.
     */
    public void setTopicNumStr(String topicNumStr) {
        this.topicNumStr = topicNumStr;
    }
}
