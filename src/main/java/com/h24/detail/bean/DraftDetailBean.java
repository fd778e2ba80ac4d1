/*
 * Holds the detail of one draft as plain data: values are set through setters or public fields,
 * then read back through getters, with no checks and no copying of lists. Several int fields act
 * as flags: isSubscribed, isOriginal, isFinished, isPraised and isCollected return true only when
 * their field is exactly 1. Three nested static classes describe comment lists, a single comment
 * and a forum help card. ForumHelpBean builds its list image from the first entry of a
 * semicolon-separated imageUrl. isLiveDraft reads the document type held in BaseDraft.
 */
package com.h24.detail.bean;

import android.text.TextUtils;

import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.AuthorEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Values such as the document type live in BaseDraft and are read here through getDocType().
 */
public class DraftDetailBean extends BaseDraft{

	private String audioUrl;
	private String HTMLContent;
	private List<ArticleItemBean> recommendedReading;
	private String linkUrl;
	/**
	 * Exposed two ways: isOriginal() returns true only for 1, and getIsOriginal() returns the raw
	 * number. setIsOriginal writes it.
	 */
	private int isOriginal;
	private int readTotalNum;

	/**
	 * Held apart from readTotalNum. No code here derives one from the other, so setting one leaves
	 * the other as it was.
	 */
	private String readTotalNumStr;
	private int readTotalPoints;

	/**
	 * readed and tiped only have a raw int get and set, with no boolean helper here, unlike
	 * finished.
	 */
	private int readed;
	/**
	 * isFinished() turns this into a boolean that is true only for 1. A value of 0, 2 or -1 all
	 * give false.
	 */
	private int finished;
	private int finishedPoints;
	private int tiped;
	private int videoDuration;
	private int videoSize;
	private int columnId;

	/**
	 * Kept apart from commentNum. The two are set separately and are never synchronised here.
	 */
	private String commentNumStr;
	private int praised;
	private int collected;
	private long publishTime;
	/**
	 * Passed through as a raw int. Nothing in this class reads meaning from its value.
	 */
	private int commentSet;
	private String cloudPlatformJSAddress;
	private int commentNum;
	private String listTitle;
	private String columnName;
	private String columnIconUrl;
	/**
	 * The getter returns this same list object, so a caller that changes it also changes this
	 * bean.
	 */
	private List<AuthorEntity> authorList;
	private String activityListPic;// 列表大图
	private String activityAddr;// 活动地点
	private String activityTime;// 活动时间
	private String activityPrice;// 活动价格
	private String activityMessage;// 报名留言
	/**
	 * Each ActiveDate is a start/end pair. The list is stored as given, with no sorting or range
	 * checks here.
	 */
	private List<ActiveDate> activityWeeklyTime;
	private ForumHelpBean forumHelp;
	/**
	 * A plain boolean, unlike the int flags, so it reads false until setPrepareFinished(true) is
	 * called.
	 */
	private boolean prepareFinished;

	private NewComment newComments;
	/**
	 * Typed as NewComment, the same shape as newComments, and not as the nested HotComment class.
	 */
	private NewComment hotComments;
	
	/**
	 * Stored as int. getSubscribed() returns the raw value and isSubscribed() tests it against 1.
	 */
	private int subscribed;
	
	private String tag;
	private String titleBackgroundImage;
	
	/**
	 * Returned and stored by reference through getAttachInfo and setAttachInfo.
	 */
	private List<AtlasEntity> attachInfo;

	/**
	 * A public field with no accessor, so it is read and written directly on the instance.
	 */
	public int metaDataId;

	public List<AtlasEntity> getAttachInfo() {
		return attachInfo;
	}

	public void setAttachInfo(List<AtlasEntity> attachInfo) {
		this.attachInfo = attachInfo;
	}

	public String getTitleBackgroundImage() {
        return titleBackgroundImage;
    }

    public void setTitleBackgroundImage(String titleBackgroundImage) {
        this.titleBackgroundImage = titleBackgroundImage;
    }

    /**
	 * @return the subscribed
	 */
	public int getSubscribed() {
		return subscribed;
	}

	/**
	 * For example, subscribed = 1 gives true, while 0 or any other number gives false.
	 */
	public boolean isSubscribed() {
		return 1 == subscribed;
	}

	/**
	 * @param subscribed the subscribed to set
	 */
	public void setSubscribed(int subscribed) {
		this.subscribed = subscribed;
	}

	/**
	 * A public field with no getter or setter. It is read and written directly.
	 */
	public ADBean.AdvertisementsBean adItemBean;

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getHTMLContent() {
		return HTMLContent;
	}

	public void setHTMLContent(String HTMLContent) {
		this.HTMLContent = HTMLContent;
	}

	public List<ArticleItemBean> getRecommendedReading() {
		return recommendedReading;
	}

	public void setRecommendedReading(List<ArticleItemBean> recommendedReading) {
		this.recommendedReading = recommendedReading;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public boolean isOriginal() {
		return 1 == isOriginal;
	}

	public void setIsOriginal(int isOriginal) {
		this.isOriginal = isOriginal;
	}

	public int getReadTotalNum() {
		return readTotalNum;
	}

	public void setReadTotalNum(int readTotalNum) {
		this.readTotalNum = readTotalNum;
	}

	public String getReadTotalNumStr() {
		return readTotalNumStr;
	}

	public void setReadTotalNumStr(String readTotalNumStr) {
		this.readTotalNumStr = readTotalNumStr;
	}

	public int getReadTotalPoints() {
		return readTotalPoints;
	}

	public void setReadTotalPoints(int readTotalPoints) {
		this.readTotalPoints = readTotalPoints;
	}

	public int getReaded() {
		return readed;
	}

	public void setReaded(int readed) {
		this.readed = readed;
	}

	public int getFinished() {
		return finished;
	}

	public boolean isFinished() {
		return 1 == finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public int getFinishedPoints() {
		return finishedPoints;
	}

	public void setFinishedPoints(int finishedPoints) {
		this.finishedPoints = finishedPoints;
	}

	public int getTiped() {
		return tiped;
	}

	public void setTiped(int tiped) {
		this.tiped = tiped;
	}

	public int getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	public int getVideoSize() {
		return videoSize;
	}

	public void setVideoSize(int videoSize) {
		this.videoSize = videoSize;
	}

	public int getColumnId() {
		return columnId;
	}

	public void setColumnId(int columnId) {
		this.columnId = columnId;
	}

	public String getCommentNumStr() {
		return commentNumStr;
	}

	public void setCommentNumStr(String commentNumStr) {
		this.commentNumStr = commentNumStr;
	}

	public int getPraised() {
		return praised;
	}

	public boolean isPraised() {
		return 1 == praised;
	}

	public void setPraised(int praised) {
		this.praised = praised;
	}

	public int getCollected() {
		return collected;
	}

	public boolean isCollected() {
		return 1 == collected;
	}

	public void setCollected(int collected) {
		this.collected = collected;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * True only when the document type from BaseDraft is 8. Every other type gives false.
	 */
	public boolean isLiveDraft() {
		return 8 == getDocType();
	}

	/**
	 * @return the commentSet
	 */
	public int getCommentSet() {
		return commentSet;
	}

	/**
	 * @param commentSet
	 *            the commentSet to set
	 */
	public void setCommentSet(int commentSet) {
		this.commentSet = commentSet;
	}

	/**
	 * @return the commentNum
	 */
	public int getCommentNum() {
		return commentNum;
	}

	/**
	 * @param commentNum
	 *            the commentNum to set
	 */
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	/**
	 * @return the listTitle
	 */
	public String getListTitle() {
		return listTitle;
	}

	/**
	 * @param listTitle
	 *            the listTitle to set
	 */
	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnIconUrl() {
		return columnIconUrl;
	}

	public void setColumnIconUrl(String columnIconUrl) {
		this.columnIconUrl = columnIconUrl;
	}

	public List<AuthorEntity> getAuthorList() {
		return authorList;
	}

	public void setAuthorList(List<AuthorEntity> authorList) {
		this.authorList = authorList;
	}

	public String getCloudPlatformJSAddress() {
		return cloudPlatformJSAddress;
	}

	public void setCloudPlatformJSAddress(String cloudPlatformJSAddress) {
		this.cloudPlatformJSAddress = cloudPlatformJSAddress;
	}

	/**
	 * 活动列表大图
	 */
	public String getActivityListPic() {
		return activityListPic;
	}

	public void setActivityListPic(String activityListPic) {
		this.activityListPic = activityListPic;
	}

	/**
	 * 活动地点
	 */
	public String getActivityAddr() {
		return activityAddr;
	}

	public void setActivityAddr(String activityAddr) {
		this.activityAddr = activityAddr;
	}

	/**
	 * 活动时间
	 */
	public String getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}

	/**
	 * 活动价格
	 */
	public String getActivityPrice() {
		return activityPrice;
	}

	public void setActivityPrice(String activityPrice) {
		this.activityPrice = activityPrice;
	}

	/**
	 * 报名留言
	 */
	public String getActivityMessage() {
		return activityMessage;
	}

	public void setActivityMessage(String activityMessage) {
		this.activityMessage = activityMessage;
	}

	public List<ActiveDate> getActivityWeeklyTime() {
		return activityWeeklyTime;
	}

	public void setActivityWeeklyTime(List<ActiveDate> activityWeeklyTime) {
		this.activityWeeklyTime = activityWeeklyTime;
	}

	public ForumHelpBean getForumHelp() {
		return forumHelp;
	}

	public void setForumHelp(ForumHelpBean forumHelp) {
		this.forumHelp = forumHelp;
	}

	public boolean isPrepareFinished() {
		return prepareFinished;
	}

	public void setPrepareFinished(boolean prepareFinished) {
		this.prepareFinished = prepareFinished;
	}

	public NewComment getNewComments() {
		return newComments;
	}

	public void setNewComments(NewComment newComments) {
		this.newComments = newComments;
	}

	public NewComment getHotComments() {
		return hotComments;
	}

	public void setHotComments(NewComment hotComments) {
		this.hotComments = hotComments;
	}

	/**
	 * A flat record for one comment. Its isPraised int is exposed raw by getIsPraised() and as a
	 * boolean by hasPraised().
	 */
	public static class HotComment implements Serializable {

		private String commentUserIconUrl;
		private int commentUserId;
		private String commentUserNickName;
		private int commentUserType;
		private String content;
		private int id;
		private int isPraised;
		private int praiseSum;
		private long publishTime;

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

		/**
		 * For example, isPraised = 1 gives true, while 0 gives false.
		 */
		public boolean hasPraised() {
			return isPraised == 1;
		}

		public int getPraiseSum() {
			return praiseSum;
		}

		public long getPublishTime() {
			return publishTime;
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

	/**
	 * Holds two lists side by side. Nothing here keeps their lengths or order in step.
	 */
	public static class NewComment implements Serializable {
		private List<CommentInfo> comments;
		private List<Floor> ids;

		public List<CommentInfo> getComments() {
			return comments;
		}

		public List<Floor> getIds() {
			return ids;
		}

		public void setComments(List<CommentInfo> comments) {
			this.comments = comments;
		}

		public void setIds(List<Floor> ids) {
			this.ids = ids;
		}
	}

	/**
	 * listImage has no setter. Only getListImage() writes it, taking the first entry of imageUrl.
	 */
	public static class ForumHelpBean implements Serializable {

		private String forumContent;
		private int forumGroupId;
		private String forumGroupName;
		private int forumId;
		private String imageUrl;
		private String listImage;
		private String userNickName;

		public String getForumContent() {
			return forumContent;
		}

		public int getForumGroupId() {
			return forumGroupId;
		}

		public String getForumGroupName() {
			return forumGroupName;
		}

		public int getForumId() {
			return forumId;
		}

		/**
		 * Returns the stored string unchanged. It can hold several URLs separated by semicolons.
		 */
		public String getImageUrl() {
			return imageUrl;
		}

		public String getListImage() {
			// TextUtils.isEmpty is true for null or "". In that case listImage is returned as it
			// was, possibly null.
			if (!TextUtils.isEmpty(imageUrl)) {
				// split(";") cuts at each semicolon. For example, "a.jpg;b.jpg" becomes ["a.jpg",
				// "b.jpg"], and a leading ";" makes the first entry "".
				List<String> imgUrlList = Arrays.asList(imageUrl.split(";"));
				// An imageUrl of only ";" splits to an empty array, because trailing empty strings
				// are dropped. This guard then leaves listImage unchanged.
				if (imgUrlList != null && !imgUrlList.isEmpty()) {
					// Stored in the field, so a later call with an empty imageUrl still returns
					// this last derived value.
					listImage = imgUrlList.get(0);
				}
			}
			return listImage;
		}

		public String getUserNickName() {
			return userNickName;
		}

		public void setForumContent(String forumContent) {
			this.forumContent = forumContent;
		}

		public void setForumGroupId(int forumGroupId) {
			this.forumGroupId = forumGroupId;
		}

		public void setForumGroupName(String forumGroupName) {
			this.forumGroupName = forumGroupName;
		}

		public void setForumId(int forumId) {
			this.forumId = forumId;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUserNickName(String userNickName) {
			this.userNickName = userNickName;
		}
	}

	/**
	 * @return the isOriginal
	 */
	public int getIsOriginal() {
		return isOriginal;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
