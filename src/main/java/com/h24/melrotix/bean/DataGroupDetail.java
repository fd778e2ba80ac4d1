/*
 * Carries the detail of one group: description, name, icon, share link, follow state, reply rate,
 * post counts and two lists of posts. It extends BaseInnerData and is Serializable with a fixed
 * serialVersionUID. Apart from plain accessors, only isStaggeredType derives anything, turning
 * groupType into a layout choice.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子详情
 */
public class DataGroupDetail extends BaseInnerData implements Serializable {

    /**
     * A fixed id means the runtime does not compute one from the fields, so serialized instances
     * stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = -2990402250676272554L;

    /**
     * The field and its getter and setter keep the spelling describtion; renaming any of them
     * changes the property name that accessor-based code sees.
     */
    private String describtion;// 圈子描述
    /**
     * The getter returns the stored list itself, not a copy, so a caller that changes it changes
     * this object; it is null until set.
     */
    private List<PostBean> forumList;// 圈子帖子list
    private List<PostBean> helpList;// 圈子朋友圈list
    private int groupId;// 圈子ID
    private String groupName;// 圈子名称
    private int groupType;// 圈子组织形式 1普通 2瀑布流
    /**
     * Kept as a raw int with no boolean helper, unlike groupType, so callers compare the value
     * themselves.
     */
    private int isFollow;// 是否已经关注
    private int mediaConfig;// 圈子配置
    private String icon;// icon
    private float replyRate;// 回复率
    private String shareUrl;// 分享URL
    private int topicNum;// 圈子帖子数
    /**
     * Set independently of topicNum; nothing here keeps the number and its string form consistent.
     */
    private String topicNumStr;// 圈子帖子数字串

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

    public int getGroupType() {
        return groupType;
    }

    /**
     * @return 是否是瀑布流式
     */
    public boolean isStaggeredType() {
        // Any value other than 2, including the default 0 before setGroupType runs, counts as not
        // staggered.
        return groupType == 2;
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

    public int getMediaConfig() {
        return mediaConfig;
    }

    public float getReplyRate() {
        return replyRate;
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

    public void setGroupType(int groupType) {
        this.groupType = groupType;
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

    public void setMediaConfig(int mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setReplyRate(float replyRate) {
        this.replyRate = replyRate;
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
