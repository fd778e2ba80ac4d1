/*
 * Holds the detail of one draft on top of the fields it inherits from BaseDraft: the body HTML,
 * the reader's own state flags, live-room and activity data, column data, hot comments and
 * recommended reading. Most state is a plain field with a getter and a setter. The int flags
 * collected, finished, isOriginal, praised and subscribed also have boolean isX readers, and each
 * of them treats only the value 1 as true, so 0, 2 or any other number reads as false. The nested
 * HotComment type describes one entry of the hot comment list and reads its praise flag the same
 * way.
 */
package com.miravik.zj24h.domain;

import com.h24.detail.bean.BaseDraft;
import com.h24.detail.bean.AtlasEntity;

import java.io.Serializable;
import java.util.List;

public class DraftDetailBean extends BaseDraft {

  private String HTMLContent;
  /**
   * Raw flag read by isOriginal(), which is true only for 1; getIsOriginal() returns the raw
   * number unchanged.
   */
  private int isOriginal;
  private String linkUrl;
  /**
   * Raw flag behind isPraised(); only 1 counts as praised.
   */
  private int praised;
  /**
   * Raw flag behind isCollected(); only 1 counts as collected.
   */
  private int collected;
  private int readTotalNum; // 直播间的阅读总人数
  /**
   * Text kept beside readTotalNum; the two setters are independent, so updating the number does
   * not update this string.
   */
  private String readTotalNumStr;
  private int readTotalPoints; // 直播间的阅读总积分

  /**
   * The draft's own publish time, separate from HotComment.publishTime; the long value carries no
   * unit here.
   */
  private long publishTime;
  /**
   * Has no boolean reader, unlike the flags above; callers compare the raw value themselves.
   */
  private int readed;
  /**
   * Raw flag behind isSubscribed(); only 1 counts as subscribed.
   */
  private int subscribed;
  private String tag; // 活动文章 直播间文章特有
  private int videoDuration; // 视频长度
  private int videoSize; // 视频大小
  private int commentSet;
  /**
   * The list is stored and returned by reference, not copied, so changes made through
   * getHotComments() show up in this bean.
   */
  private List<HotComment> hotComments;
  /**
   * Read through isFinished(), which is true only for 1; any value other than 1 or 0 also reads as
   * not finished.
   */
  private int finished; // 已结束直播间 1结束 0未结束
  private int finishedPoints; // 直播间完成可获得的积分（活动）
  private List<AtlasEntity> attachInfo; // 图集附件 直播间
  private List<AuthorEntity> authorList; // 文章作者 直播间
  private String activityTime; // 活动时间
  private String activityPrice; // 活动费用
  private String activityAddr; // 活动地址

  private int columnId; // 所属栏目id
  private String columnName; // 所属栏目name
  private String columnIconUrl; // 所属栏目圆角图标url
  private int commentNum; // 评论数量
  private int tiped; // 是否已经打赏


  /**
   * Public field with no accessor, read and written directly.
   */
  public int metaDataId;
  /**
   * Public field typed with a nested class of ADBean; like metaDataId it has no getter or setter.
   */
  public ADBean.AdvertisementsBean adItemBean;
  private String titleBackgroundImage; // 标题图片

   private List<ArticleItemBean> recommendedReading;// 推荐内容总览


    private String cloudPlatformJSAddress;//云平台Js的地址


  /**
   * A static nested class, so it implements Serializable itself rather than through the outer
   * bean.
   */
  public static class HotComment implements Serializable{

    private int commentUserType;
    private String commentUserIconUrl;
    private int commentUserId;
    private String commentUserNickName;
    private int id;
    /**
     * Raw flag behind hasPraised(); getIsPraised() still returns the number as stored.
     */
    private int isPraised;
    private String content;
    private long publishTime;
    private int praiseSum;

    public String getCommentUserIconUrl() {
      return commentUserIconUrl;
    }

    public int getCommentUserId() {
      return commentUserId;
    }

    public String getCommentUserNickName() {
      return commentUserNickName;
    }

    public int getCommentUserType() {
      return commentUserType;
    }

    public String getContent() {
      return content;
    }

    public int getId() {
      return id;
    }

    public int getIsPraised() {
      return isPraised;
    }

    public int getPraiseSum() {
      return praiseSum;
    }

    public long getPublishTime() {
      return publishTime;
    }

    /**
     * Maps the raw flag to a boolean: 1 gives true, while 0 or any other value gives false.
     */
    public boolean hasPraised() {
      return isPraised == 1;
    }

    public void setCommentUserIconUrl(String commentUserIconUrl) {
      this.commentUserIconUrl = commentUserIconUrl;
    }

    public void setCommentUserId(int commentUserId) {
      this.commentUserId = commentUserId;
    }

    public void setCommentUserNickName(String commentUserNickName) {
      this.commentUserNickName = commentUserNickName;
    }

    public void setCommentUserType(int commentUserType) {
      this.commentUserType = commentUserType;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setIsPraised(int isPraised) {
      this.isPraised = isPraised;
    }

    public void setPraiseSum(int praiseSum) {
      this.praiseSum = praiseSum;
    }

    public void setPublishTime(long publishTime) {
      this.publishTime = publishTime;
    }

  }

  public String getActivityAddr() {
    return activityAddr;
  }

  public String getActivityPrice() {
    return activityPrice;
  }

  public String getActivityTime() {
    return activityTime;
  }

  public List<AtlasEntity> getAttachInfo() {
    return attachInfo;
  }

  public List<AuthorEntity> getAuthorList() {
    return authorList;
  }

  public String getCloudPlatformJSAddress() {
    return cloudPlatformJSAddress;
  }

  public int getCollected() {
    return collected;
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

  public int getCommentNum() {
    return commentNum;
  }

  public int getCommentSet() {
    return this.commentSet;
  }

  public int getFinished() {
    return finished;
  }

  public int getFinishedPoints() {
    return finishedPoints;
  }

  public String getHTMLContent() {
    return HTMLContent;
  }

  public List<HotComment> getHotComments() {
    return hotComments;
  }

  public int getIsOriginal() {
    return isOriginal;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public int getPraised() {
    return praised;
  }


  public long getPublishTime() {
    return publishTime;
  }

  public int getReadTotalNum() {
    return readTotalNum;
  }

  public String getReadTotalNumStr() {
    return readTotalNumStr;
  }

  public int getReadTotalPoints() {
    return readTotalPoints;
  }

  public int getReaded() {
    return readed;
  }

  public List<ArticleItemBean> getRecommendedReading() {
    return recommendedReading;
  }

  public int getSubscribed() {
    return subscribed;
  }


  public String getTag() {
    return tag;
  }

  public int getTiped() {
    return tiped;
  }

  public String getTitleBackgroundImage() {
    return titleBackgroundImage;
  }

  public int getVideoDuration() {
    return videoDuration;
  }

  public int getVideoSize() {
    return videoSize;
  }

  /**
   * Only the exact value 1 counts; a collected value of 2 reads false here while getCollected()
   * returns 2.
   */
  public boolean isCollected() {
    return this.collected == 1;
  }
  public boolean isFinished() {
    return finished == 1;
  }
  /**
   * Derives live status from the inherited document type, not from a stored field: true only when
   * getDocType() returns 8, so filling the live-room fields alone does not make a draft live.
   */
  public boolean isLiveDraft() {
    return getDocType() == 8;
  }
  /**
   * Shares its name with the int field isOriginal, which Java allows, and reads that field; true
   * only for 1.
   */
  public boolean isOriginal() {
    return isOriginal == 1;
  }
  public boolean isPraised() {
    return praised == 1;
  }

  public boolean isSubscribed() {
    return subscribed == 1;
  }

  public void setActivityAddr(String activityAddr) {
    this.activityAddr = activityAddr;
  }

  public void setActivityPrice(String activityPrice) {
    this.activityPrice = activityPrice;
  }

  public void setActivityTime(String activityTime) {
    this.activityTime = activityTime;
  }

  public void setAttachInfo(List<AtlasEntity> attachInfo) {
    this.attachInfo = attachInfo;
  }

  public void setAuthorList(List<AuthorEntity> authorList) {
    this.authorList = authorList;
  }

  public void setCloudPlatformJSAddress(String cloudPlatformJSAddress) {
    this.cloudPlatformJSAddress = cloudPlatformJSAddress;
  }

  public void setCollected(int collected) {
    this.collected = collected;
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

  public void setCommentNum(int commentNum) {
    this.commentNum = commentNum;
  }

  public void setCommentSet(int commentSet) {
    this.commentSet = commentSet;
  }

  public void setFinished(int finished) {
    this.finished = finished;
  }

  public void setFinishedPoints(int finishedPoints) {
    this.finishedPoints = finishedPoints;
  }

  public void setHTMLContent(String HTMLContent) {
    this.HTMLContent = HTMLContent;
  }

  public void setHotComments(List<HotComment> hotComments) {
    this.hotComments = hotComments;
  }

  public void setIsOriginal(int isOriginal) {
    this.isOriginal = isOriginal;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setPraised(int praised) {
    this.praised = praised;
  }

  public void setPublishTime(long publishTime) {
    this.publishTime = publishTime;
  }

  public void setReadTotalNum(int readTotalNum) {
    this.readTotalNum = readTotalNum;
  }

  public void setReadTotalNumStr(String readTotalNumStr) {
    this.readTotalNumStr = readTotalNumStr;
  }

  public void setReadTotalPoints(int readTotalPoints) {
    this.readTotalPoints = readTotalPoints;
  }

  public void setReaded(int readed) {
    this.readed = readed;
  }

  public void setRecommendedReading(List<ArticleItemBean> recommendedReading) {
    this.recommendedReading = recommendedReading;
  }

  public void setSubscribed(int subscribed) {
    this.subscribed = subscribed;
  }


  public void setTag(String tag) {
    this.tag = tag;
  }


  public void setTiped(int tiped) {
    this.tiped = tiped;
  }


  public void setTitleBackgroundImage(String titleBackgroundImage) {
    this.titleBackgroundImage = titleBackgroundImage;
  }

  public void setVideoDuration(int videoDuration) {
    this.videoDuration = videoDuration;
  }

  public void setVideoSize(int videoSize) {
    this.videoSize = videoSize;
  }
}
