/*
 * Holds one article's list and detail data as a Serializable bean, made up mostly of plain fields
 * with getters and setters. Identity is the int id alone, because equals and hashCode ignore every
 * other field. getJumpUrl and getPicUrl share state, since both can write jumpUrl: when jumpUrl is
 * empty, getJumpUrl falls back to the first non-empty entry of the semicolon-separated listPics
 * and then to focusImage, and keeps the chosen value in the field. Nested classes hold the int and
 * String codes for docType, link type, channelType and outerChannel.
 */
package com.miravik.zj24h.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 文章信息
 *
 */
public class ArticleItemBean implements Serializable {
    private int type;
    private int id;// 文章id
    private int channelType;//频道类型
    private String outerChannel;//外部频道
    private String classic;
    private String title;//文章标题
    private String summary;//文章描述
    /**
     * Stored and returned by reference; null until set.
     */
    private List<String> keywords;//文章关键词
    private int commentSet;//是否允许评论
    private String linkUrl;//文章链接地址
    private String listPics;//文章列表展示图片
    private int attachImageNum;//附图数量
    private String coverImageUrl;//文章封面图
    private int readTotalNum;//总阅读量
    private int praised;//是否点赞
    private String listTitle;//列表标题
    private String header;// 区域频道列表标识
    private long publishTime;//发布时间
    private long sortNum;//排序号
    private String publishTimeStr;//发布时间-String
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int metaDataId;//属性元数据ID
    private int columnId;//所属栏目
    private String columnName;//所属栏目名称
    private String columnIconUrl;//所属栏目icon
    private int isKeeped;//是否被收藏
    private int isSubscribed;//是否被关注
    private String tag;//标签
    /**
     * The codes are listed in DocType below, which also defines 7 and 8 beyond the values named in
     * this comment.
     */
    private int docType;//类型 0 ：无 1：新闻  2:图集 3：专题 4外链 5：活动
    private String fgdAuthorName;//作者
    private String alertDescription;
    private String focusImage;//焦点图图片
    private String jumpUrl;//焦点图跳转链接
    private String shareUrl;
    private int isQuickPub;    //快速发布
    private String iconUrl;
    private String readTotalNumStr;
    private int videoSize;  //视频大小
    private int videoDuration;  //视频长度

    /**
     * A null or non-ArticleItemBean argument is unequal, and two beans with the same id are equal
     * even when every other field differs; for example, two beans with id 5 but different titles
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ArticleItemBean) {
                ArticleItemBean bean = (ArticleItemBean) obj;
                return id == bean.getId();
            }
        }
        return false;
    }

    /**
     * Returns id itself, so beans that are equal by id share a hash code, as HashSet and HashMap
     * require; ids 5 and 6 hash differently.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * True only when channelType equals ChannelType.DAY (1); NEWS (2) and any other value give
     * false.
     */
    public boolean isDaysChannel() {
        return channelType == ChannelType.DAY;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public int getAttachImageNum() {
        return attachImageNum;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getClassic() {
        return classic;
    }

    public String getColumnIconUrl() {
        return columnIconUrl;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getCommentSet() {
        return commentSet;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getDocType() {
        return docType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFgdAuthorName() {
        return fgdAuthorName;
    }

    public int getFixedSortNum() {
        return fixedSortNum;
    }

    public String getFocusImage() {
        return focusImage;
    }

    public String getHeader() {
        return header;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsKeeped() {
        return isKeeped;
    }

    public int getIsQuickPub() {
        return isQuickPub;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getJumpUrl() {
        // Falls back in order to the stored jumpUrl, the first non-empty listPics entry and then
        // focusImage; for example, with jumpUrl null and listPics ";a.jpg;b.jpg" it returns
        // "a.jpg". The result is written to jumpUrl, so later calls return it even after listPics
        // or focusImage change.
        if (TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = getPicUrl();
        }
        // Reached only when listPics is null or has no non-empty entry; focusImage may itself be
        // null or empty, and is then returned as it is.
        if (TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = focusImage;
        }
        return jumpUrl;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getListPics() {
        return listPics;
    }

    public String getListTitle() {
        return listTitle;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public String getOuterChannel() {
        return outerChannel;
    }

    /**
     * Splits listPics on ';' and returns the first non-empty piece, also storing it in jumpUrl;
     * "a.jpg;b.jpg" gives ["a.jpg", "b.jpg"] and returns "a.jpg". A null listPics, or one like
     * ";;" with no non-empty piece, returns null and leaves jumpUrl untouched.
     */
    public String getPicUrl() {
        if (listPics != null) {
            String[] strs = listPics.split(";");
            if (strs != null) {
                for (String s : strs) {
                    if (!TextUtils.isEmpty(s)) {
                        jumpUrl = s;
                        return s;
                    }
                }
            }
        }
        return null;
    }

    public int getPraised() {
        return praised;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public int getReadTotalNum() {
        return readTotalNum;
    }

    public String getReadTotalNumStr() {
        return readTotalNumStr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getSortNum() {
        return sortNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoSize() {
        return videoSize;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or -1 all give false.
     */
    public boolean isKeeped() {
        return 1 == isKeeped;
    }

    /**
     * Same exactly-1 rule as isKeeped, applied to praised.
     */
    public boolean isPraised() {
        return 1 == praised;
    }

    /**
     * Same exactly-1 rule, applied to isSubscribed.
     */
    public boolean isSubscried() {
        return 1 == isSubscribed;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public void setAttachImageNum(int attachImageNum) {
        this.attachImageNum = attachImageNum;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setClassic(String classic) {
        this.classic = classic;
    }

    public void setColumnIconUrl(String columnIconUrl) {
        this.columnIconUrl = columnIconUrl;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setCommentSet(int commentSet) {
        this.commentSet = commentSet;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFgdAuthorName(String fgdAuthorName) {
        this.fgdAuthorName = fgdAuthorName;
    }

    public void setFixedSortNum(int fixedSortNum) {
        this.fixedSortNum = fixedSortNum;
    }

    public void setFocusImage(String focusImage) {
        this.focusImage = focusImage;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsKeeped(int isKeeped) {
        this.isKeeped = isKeeped;
    }

    public void setIsQuickPub(int isQuickPub) {
        this.isQuickPub = isQuickPub;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setListPics(String listPics) {
        this.listPics = listPics;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setMetaDataId(int metaDataId) {
        this.metaDataId = metaDataId;
    }

    public void setOuterChannel(String outerChannel) {
        this.outerChannel = outerChannel;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public void setReadTotalNum(int readTotalNum) {
        this.readTotalNum = readTotalNum;
    }

    public void setReadTotalNumStr(String readTotalNumStr) {
        this.readTotalNumStr = readTotalNumStr;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained, as in
     * bean.setShareUrl(url).getShareUrl().
     */
    public ArticleItemBean setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * The values are not contiguous: no constant is 6, so a docType of 6 matches none of them.
     */
    public static final class DocType {
        public static final int NONE = 0; //无
        public static final int NEWS = 1; //新闻
        public static final int ATLAS = 2; //图集
        public static final int TOPIC = 3; //专题
        public static final int LINK = 4; //外链
        public static final int ACTIVITY = 5; //活动
        public static final int VIDEO = 7; //视频
        public static final int LIVE = 8; //直播
    }

    /**
     * Only codes 0, 4 and 5 are defined; no field of this class is compared against them here.
     */
    public static final class LinkType {
        public static final int LINK_NORMAL = 0; //默认
        public static final int LINK_AUDIO = 4; //音频
        public static final int LINK_VIDEO = 5; //视频
    }

    /**
     * DAY is the value isDaysChannel tests channelType against.
     */
    public static final class ChannelType {
        public static final int DAY = 1; //一日
        public static final int NEWS = 2; //新闻
    }

    /**
     * wz 外站
     * wb 微博
     * app app（点赞等）
     * wx 微信
     */
    public static final class OuterChannel {
        /**
         * Values for outerChannel, which this class stores as a plain String without checking it
         * against these constants.
         */
        public static final String WZ = "wz";
        public static final String IWO = "iwo";
        public static final String JTCPG = "jtcpg";
        public static final String WB = "wb";
        public static final String APP = "app";
        public static final String WX = "wx";
    }

    /**
     * Declared after the nested classes, yet it is an ordinary instance field, read by
     * getFixedSortNum and written by setFixedSortNum.
     */
    private int fixedSortNum; //是否固定
}
