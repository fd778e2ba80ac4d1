/*
 * Carries one post as the server sends it: author, group, review state, media, share data,
 * counters and hot comments. It also serves as the base of list items. Most members are plain
 * getters and setters, and each int flag reads as true only when it equals 1, apart from the
 * reporter check on flag 2. The image fields are ';'-separated strings that toImageList and
 * toThumbnailList split once and cache. Each counter comes as a number plus a display string, and
 * the setters update the two independently.
 */
package com.h24.melrotix.bean;

import android.text.TextUtils;

import com.h24.common.bean.BaseInnerData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 帖子详情 (/help/detail); also the base of the list items ({@link PostBean}).
 */
public class DataPostDetail extends BaseInnerData {

    private int id;// 帖子ID
    private String title;// 标题
    private String content;// 内容
    private int createBy;// 发帖人userId
    private String summary;// 发帖人简介
    private int isSubscribed;// 是否已关注发帖人 1 是
    private int adminCreated;// 是否后台创建 1 是
    private String userNickname;// 发帖人昵称
    private String userIconUrL;// 发帖人头像
    private long createAt;// 发帖时间
    private long updateAt;// 更新时间，列表分页用
    private int groupId;// 群组ID
    private String groupName;// 群组名称
    private int groupStatus;// 群组状态 1 正常
    private int eventStatus;// 审核状态 0 待审核 1 通过 2、3 未通过
    private String imageUrl;// 原图，";"分隔
    private String thumbnailUrl;// 缩略图，";"分隔
    private List<VideoInfoBean> videoInfo;// 视频
    private String shareUrl;// 分享链接
    /**
     * shareMsg, flag and identity are public fields, so code can read and write them directly
     * without accessors.
     */
    public String shareMsg;// 分享文案
    public int flag;// 用户类型 1 普通用户 2 记者
    public int identity;// 用户身份类型 1 普通用户 2 组织用户
    private int isPraised;// 是否已赞 1 是
    private int helpPraiseNum;// 赞数
    private String helpPraiseNumStr;// 赞数字串
    private int isOnlookers;// 是否已收藏(围观) 1 是
    private int onlookersNum;// 收藏数
    private String onlookersNumStr;// 收藏数字串
    private int commentNum;// 评论数
    private String commentNumStr;// 评论数字串
    private int readNum;// 阅读数
    private String readNumStr;// 阅读数字串
    private int openPraise;// 是否开启点赞 1 是
    private long adminEditTime;// 管理员编辑时间
    private List<CommentBean> commentList;// 热门评论

    /**
     * Transient, so the split lists are not serialized with the post. They start null and are
     * filled by the first call to the matching to...List method.
     */
    private transient List<String> imageListCache;
    private transient List<String> thumbnailListCache;

    /**
     * Returns an immutable empty list for null or "" input. Otherwise it returns Arrays.asList
     * over String.split, which is fixed-size, so entries cannot be added or removed. Example:
     * "a.jpg;b.jpg" gives [a.jpg, b.jpg]. split drops trailing empty parts, so "a.jpg;" gives one
     * entry, while ";a.jpg" keeps a leading "" entry.
     */
    private static List<String> split(String urls) {
        if (TextUtils.isEmpty(urls)) {
            return Collections.emptyList();
        }
        return Arrays.asList(urls.split(";"));
    }

    /**
     * 原图列表
     */
    public List<String> toImageList() {
        // A null cache means the list has not been computed yet; split never returns null, so the
        // split runs at most once.
        if (imageListCache == null) {
            imageListCache = split(imageUrl);
        }
        return imageListCache;
    }

    /**
     * 缩略图列表, in the order of {@link #toImageList()}; the full images when no thumbnails are given.
     */
    public List<String> toThumbnailList() {
        if (thumbnailListCache == null) {
            // When thumbnailUrl is empty, the cache holds the very same list object as
            // toImageList. Example: imageUrl "a;b" with thumbnailUrl null gives [a, b] from both
            // methods.
            thumbnailListCache = TextUtils.isEmpty(thumbnailUrl) ? toImageList() : split(thumbnailUrl);
        }
        return thumbnailListCache;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Any value other than 1, including the 0 left by a missing field, reads as not subscribed.
     */
    public boolean isSubscribed() {
        return isSubscribed == 1;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * Posts created by the back office keep their links.
     */
    public boolean isAdminCreated() {
        return adminCreated == 1;
    }

    /**
     * 发帖人是记者
     */
    public boolean fromReporter() {
        // Reads the public flag field; 1 and any value other than 2 give false.
        return flag == 2;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserIconUrL() {
        return userIconUrL;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    /**
     * 审核已通过
     */
    public boolean statusGranted() {
        // Only 1 counts as granted; pending 0 and rejected 2 or 3 all give false.
        return eventStatus == 1;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<VideoInfoBean> getVideoInfo() {
        return videoInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isPraised() {
        return isPraised == 1;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getHelpPraiseNum() {
        return helpPraiseNum;
    }

    /**
     * Sets only the number; helpPraiseNumStr keeps its old text until setHelpPraiseNumStr is
     * called too.
     */
    public void setHelpPraiseNum(int helpPraiseNum) {
        this.helpPraiseNum = helpPraiseNum;
    }

    public String getHelpPraiseNumStr() {
        return helpPraiseNumStr;
    }

    public void setHelpPraiseNumStr(String helpPraiseNumStr) {
        this.helpPraiseNumStr = helpPraiseNumStr;
    }

    public boolean isOnlookers() {
        return isOnlookers == 1;
    }

    public int getIsOnlookers() {
        return isOnlookers;
    }

    public void setIsOnlookers(int isOnlookers) {
        this.isOnlookers = isOnlookers;
    }

    public int getOnlookersNum() {
        return onlookersNum;
    }

    /**
     * Like the praise pair, this leaves onlookersNumStr unchanged; set both to keep the count and
     * its text in step.
     */
    public void setOnlookersNum(int onlookersNum) {
        this.onlookersNum = onlookersNum;
    }

    public String getOnlookersNumStr() {
        return onlookersNumStr;
    }

    public void setOnlookersNumStr(String onlookersNumStr) {
        this.onlookersNumStr = onlookersNumStr;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * There is no setter for commentNumStr, so it keeps the delivered text after setCommentNum.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNumStr() {
        return commentNumStr;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getReadNumStr() {
        return readNumStr;
    }

    /**
     * 帖子是否开启点赞
     */
    public boolean isOpenedPraiseOption() {
        // Only 1 enables praising; 0 or a missing field leaves it off.
        return openPraise == 1;
    }

    public long getAdminEditTime() {
        return adminEditTime;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }
}
