/*
 * A serializable list-item model for one article, made mostly of plain fields with getters and
 * setters. Its identity is the id alone, since equals and hashCode use nothing else. Some getters
 * write state: getFocusImage and getPicUrl overwrite jumpUrl, and getPicUrl also fills
 * titleBackgroundImage from listPics. getDocType reports docType 7 with live label 2 as 999.
 * toImageList caches the split listPics; copyOf clears that cache.
 */
package com.h24.common.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ArticleItemBean implements Serializable {

	private int id;
	private String listTitle;
	@Deprecated
	private String columnIconUrl;//ICON_URL 栏目图标路径
	private int columnId;
	@Deprecated
	private String columnName;
	@Deprecated
	private int isSubscribed;//IS_COLUMN_SUB 是否订阅该栏目
	/**
	 * Semicolon-separated image URLs. Read by getPicUrl, toImageList and toSinglePic.
	 */
	private String listPics;
	@Deprecated
	private String focusImage;//焦点图
	/**
	 * Filled lazily by getPicUrl from listPics when empty, so its getter and getPicUrl can return
	 * different values.
	 */
	private String titleBackgroundImage;
	@Deprecated
	private String classic;
	@Deprecated
	private String summary;//摘要
	@Deprecated
	private int metaDataId;
	@Deprecated
	private int commentSet;//是否允许评论
	private String title;
	@Deprecated
	private int docType;//DOCTYPE 文档类型
	@Deprecated
	private String tag;//栏目副标题
	@Deprecated
	private String secondCategroyName;//栏目二级名
	/**
	 * 阅读量
	 */
	private int readTotalNum;//READ_TOTAL_NUM
	/**
	 * 阅读量
	 */
	@Deprecated
	private String readTotalNumStr;//READ_TOTAL_NUM
	private long publishTime;//新闻发布时间PUBLISH_TIME后台已转
	@Deprecated
	private String publishTimeStr;//新闻发布时间PUBLISH_TIME后台已转
	@Deprecated
	private int fixedSortNum;//置顶序号FIXED_SORT_NUM 0非置顶数字 置顶
	@Deprecated
	private long sortNum;//置顶序号FIXED_SORT_NUM 0非置顶数字 置顶
	/**
	 * 参与讨论总数
	 */
	private int commentNum;
	/**
	 * 专题内文章转义字符串
	 */
	private String commentNumStr;

	@Deprecated
	private int attachImageNum;//组图类新闻附属图数量
	@Deprecated
	private int isKeeped;//是否已收藏
	/**
	 * 该文章地址(没有绘制在网页上，后台已配置拼接方式)
	 */
	@Deprecated
	private String linkUrl;
	private String shareUrl;//分享链接地址
	/**
	 * 是否已赞
	 */
	@Deprecated
	private int praised;
	@Deprecated
	private String newsSources;//新闻来源
	/**
	 * 视频图片
	 */
	@Deprecated
	private String coverImageUrl;
	private int videoDuration;//视频时长（秒）
	private int videoSize;//视频大小
	private String header;//作者
	private List<String> keywords;//关键词
	@Deprecated
	private String fgdAuthorName;//作者名
	private String iconUrl;
	@Deprecated
	private int isQuickPub;
	/**
	 * 提示
	 */
	private String alertDescription;
	private long startTime;//上下限过滤开始时间
	private long endTime;//上下限过滤结束时间
	/**
	 * 栏目分类id
	 */
	public int articleChannel;
	public boolean isNonTopsAudio;
	/**
	 * 该文章是否结束
	 */
	private boolean endFlag;
	@Deprecated
	private int isFilter;
	private int type;//0：非VR视频，1：VR视频
	private String articleTag;
	@Deprecated
	private long lastModifyTime;
	@Deprecated
	private String outerChannel;
	/**
	 * Has no setter. It is written only as a side effect of getFocusImage, getPicUrl and
	 * getJumpUrl.
	 */
	private String jumpUrl;
	@Deprecated
	private int collapsedState;
	private int status; //文稿状态 1：可见 0不可见
	private String description; //摘要描述
	private int keepNum; //收藏总数
	private String keepNumStr; //收藏总数转义后的文字
	private int videoStatus; //视频当前的转码状态

	//音频文件链接地址
	private String audioUrl;

	private String content;

	private boolean isTop;
	/**
	 * 活动地址
	 */
	private String activityAddr;
	/**
	 * 直播参数（"live_label"）
	 * 直播标签：1：已结束 2：虚拟游览（vr视频）
	 * 直播状态：-1：未启动转码  0：已启动转码  1：转码成功  -1：开始转码  -2：转码失败
	 */
	private int liveLable;

	/**
	 * 本地图片路径
	 */
	@Deprecated
	private String figurePath;
	/**
	 * 列表图片图片样式 1有图 2 无图
	 */
	private int listPicsType;
	//1:竖向大图
	private String listPicsBig;
	//子新闻列表
	private List<ArticleItemBean> childArticleList;
	//文章属性 1：冲榜上线文章   10：首页 APP 消息通知
	private int style;

	//--------------专题使用字段--------------------------
	private String subjectCardTitle;
	private String subjectCardImage;


	/**
	 * Filled by toImageList and cleared only in copyOf; setListPics leaves it as it is.
	 */
	private List<String> imageListCache;//列表图片集合缓存

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Exact class comparison, so an instance of any subclass never equals an ArticleItemBean.
		if (o == null || ArticleItemBean.class != o.getClass()) {
			return false;
		}

		ArticleItemBean that = (ArticleItemBean)o;

		// Only the id decides equality: two beans with id 42 and different titles are equal.
		if (id != that.id) {
			return false;
		}

		return true;
	}

	/**
	 * Copies fields one by one from bean. Fields not set here keep this object's values:
	 * titleBackgroundImage, jumpUrl, audioUrl, content, isTop, figurePath,
	 * listPicsType, listPicsBig, childArticleList, style, the subject card fields and
	 * isNonTopsAudio. The keywords list is shared by reference.
	 */
	public void copyOf(ArticleItemBean bean) {
		setId(bean.getId());										//文章编号
		setListTitle(bean.getListTitle());							//列表标题
		setColumnIconUrl(bean.getColumnIconUrl());					//栏目图片连接
		setColumnId(bean.getColumnId());							//栏目ID
		setColumnName(bean.getColumnName());						//栏目名称
		setIsSubscribed(bean.getIsSubscribed());					//是否订阅栏目

		setListPics(bean.getListPics());							//文章列表封面链接
		// Reading the source's focus image through its getter also overwrites that source's
		// jumpUrl.
		setFocusImage(bean.getFocusImage());							//焦点图
		setClassic(bean.getClassic());
		setSummary(bean.getSummary());
		setMetaDataId(bean.getMetaDataId());
		setCommentSet(bean.getCommentSet());

		setTitle(bean.getTitle());
		// The raw value and the live label are copied together, so a source with docType 7 and
		// liveLable 2 stays a VR article here.
		setDocType(bean.docType);
		setLiveLable(bean.getLiveLable());
		setTag(bean.getTag()); //寄语、副标题
		setReadTotalNum(bean.getReadTotalNum());
		setReadTotalNumStr(bean.getReadTotalNumStr());
		setPublishTime(bean.getPublishTime());
		setPublishTimeStr(bean.getPublishTimeStr());
		setFixedSortNum(bean.getFixedSortNum());

		setSortNum(bean.getSortNum());
		setAttachImageNum(bean.getAttachImageNum());
		setIsKeeped(bean.getIsKeeped());
		setLinkUrl(bean.getLinkUrl());
		setShareUrl(bean.getShareUrl());
		setPraised(bean.getPraised());

		setVideoDuration(bean.getVideoDuration());
		setVideoSize(bean.getVideoSize());
		setHeader(bean.getHeader());
		setKeywords(bean.getKeywords()); //关键词
		setAlertDescription(bean.getAlertDescription());

		setIconUrl(bean.getIconUrl());
		setIsQuickPub(bean.getIsQuickPub());

		setCoverImageUrl(bean.getCoverImageUrl());
		setFgdAuthorName(bean.getFgdAuthorName());
		setType(bean.getType());

		setStartTime(bean.getStartTime());
		setEndTime(bean.getEndTime());


		setOuterChannel(bean.getOuterChannel());
		setLastModifyTime(bean.getLastModifyTime());
		setIsFilter(bean.getIsFilter());
		setCollapsedState(bean.getCollapsedState());

		setNewsSources(bean.getNewsSources());
		setVideoStatus(bean.getVideoStatus());
		setCommentNum(bean.getCommentNum());

		setDescription(bean.getDescription());
		setSecondCategroyName(bean.getSecondCategroyName());

		setActivityAddr(bean.getActivityAddr());
		setStatus(bean.getStatus());
		setKeepNum(bean.getKeepNum());
		setKeepNumStr(bean.getKeepNumStr());
		setEndFlag(bean.isEndFlag());
		setCommentNumStr(bean.getCommentNumStr());
		setArticleTag(bean.getArticleTag());
		// Public field, so it is assigned directly.
		articleChannel = bean.articleChannel;

		// Forces toImageList to split the newly copied listPics on its next call.
		imageListCache = null;

	}

	
	public boolean isVR() {
		// Reads the raw field. getDocType returns 999 in this case, but it also returns 999 for a
		// raw docType of 999, where this is false.
		return docType == 7 && getLiveLable() == 2;
	}

	public boolean isEndFlag() {
		return endFlag;
	}

	public String getActivityAddr() {
		return activityAddr;
	}
	
	public void setActivityAddr(String activityAddr) {
		this.activityAddr = activityAddr;
	}
	
	public String getAudioUrl() {
		return audioUrl;
	}

	public int getId() {
		return id;
	}


	public String getListTitle() {
		return listTitle;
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

	public int getIsSubscribed() {
		return isSubscribed;
	}

	public String getListPics() {
		return listPics;
	}

	public String getFocusImage() {
		// 焦点图同时记为跳转地址
		jumpUrl = focusImage;
		return focusImage;
	}

	public String getClassic() {
		return classic;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public int getMetaDataId() {
		return metaDataId;
	}

	public int getCommentSet() {
		return commentSet;
	}

	public String getTitle() {
		return title;
	}

	public int getDocType() {
		// Example: docType 7 with liveLable 2 gives 999, and with liveLable 1 gives 7. Any other
		// docType is returned unchanged.
		if(docType==7) {
			return getLiveLable()==2?999:7;
		}
		return docType;
	}

	public String getTag() {
		return tag;
	}

	public String getSecondCategroyName() {
		return secondCategroyName;
	}

	public int getReadTotalNum() {
		return readTotalNum;
	}

	@Deprecated
	public String getReadTotalNumStr() {
		return readTotalNumStr;
	}

	public long getPublishTime() {
		return publishTime;
	}

	@Deprecated
	public String getPublishTimeStr() {
		return publishTimeStr;
	}

	@Deprecated
	public int getFixedSortNum() {
		return fixedSortNum;
	}

	@Deprecated
	public long getSortNum() {
		return sortNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	@Deprecated
	public String getCommentNumStr() {
		return commentNumStr;
	}

	@Deprecated
	public int getAttachImageNum() {
		return attachImageNum;
	}

	@Deprecated
	public int getIsKeeped() {
		return isKeeped;
	}

	@Deprecated
	public String getLinkUrl() {
		return linkUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	@Deprecated
	public int getPraised() {
		return praised;
	}

	public String getNewsSources() {
		return newsSources;
	}

	@Deprecated
	public String getCoverImageUrl() {
		return coverImageUrl;
	}

	public int getVideoDuration() {
		return videoDuration;
	}

	public int getVideoSize() {
		return videoSize;
	}

	public String getHeader() {
		return header;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	@Deprecated
	public String getFgdAuthorName() {
		return fgdAuthorName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	@Deprecated
	public int getIsQuickPub() {
		return isQuickPub;
	}

	public String getAlertDescription() {
		return alertDescription;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	@Deprecated
	public int getIsFilter() {
		return isFilter;
	}

	/**
	 * 是否已收藏
	 *
	 * @return 1：收藏，反之则不是
	 */
	public boolean isKeeped() {
		// Only the value 1 counts, so 0 or 2 both give false.
		return 1 == isKeeped;
	}

	/**
	 * 是否已点赞
	 *
	 * @return 1：已赞，反之则不是
	 */
	@Deprecated
	public boolean isPraised() {
		// Same rule: only 1 means praised.
		return 1 == praised;
	}

	/**
	 * 是否已订阅
	 *
	 * @return 1：订阅，反之则不是
	 */
	public boolean isSubscribed() {
		// Only 1 means subscribed.
		return 1 == isSubscribed;
	}

	public String getTitleBackgroundImage() {
		return titleBackgroundImage;
	}

	public void setTitleBackgroundImage(String titleBackgroundImage) {
		this.titleBackgroundImage = titleBackgroundImage;
	}

	/**
	 * 获取用于滚动条的一张图图片
	 */
	public String getPicUrl() {
		// Works only while titleBackgroundImage is empty; after the first success, later calls
		// return the stored value and leave jumpUrl alone.
		if (TextUtils.isEmpty(titleBackgroundImage)) {
			if (listPics != null) {
				// Example: ";a.jpg;b.jpg" splits into "", "a.jpg" and "b.jpg". The empty first
				// entry is skipped, so "a.jpg" becomes both the title background and jumpUrl.
				String[] strings = listPics.split(";");
				if (strings != null) {
					for (String s : strings) {
						if (!TextUtils.isEmpty(s)) {
							jumpUrl = s;
							titleBackgroundImage = s;
							break;
						}
					}
				}
			}
		}
		// Null or empty when listPics is null or holds only separators.
		return titleBackgroundImage;
	}


	public String getFigurePath() {
		return figurePath;
	}

	public void setFigurePath(String figurePath) {
		this.figurePath = figurePath;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;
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

	public void setIsSubscribed(int isColumnSub) {
		this.isSubscribed = isColumnSub;
	}

	public void setListPics(String listPics) {
		this.listPics = listPics;
	}

	public void setFocusImage(String focusImage) {
		this.focusImage = focusImage;
	}

	public void setClassic(String classic) {
		this.classic = classic;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setMetaDataId(int metaDataId) {
		this.metaDataId = metaDataId;
	}

	public void setCommentSet(int commentSet) {
		this.commentSet = commentSet;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setSecondCategroyName(String secondCategroyName) {
		this.secondCategroyName = secondCategroyName;
	}

	public void setReadTotalNum(int readTotalNum) {
		this.readTotalNum = readTotalNum;
	}

	@Deprecated
	public void setReadTotalNumStr(String readTotalNumStr) {
		this.readTotalNumStr = readTotalNumStr;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	@Deprecated
	public void setPublishTimeStr(String publishTimeStr) {
		this.publishTimeStr = publishTimeStr;
	}

	@Deprecated
	public void setFixedSortNum(int fixedSortNum) {
		this.fixedSortNum = fixedSortNum;
	}

	@Deprecated
	public void setSortNum(long sortNum) {
		this.sortNum = sortNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	@Deprecated
	public void setCommentNumStr(String commentNumStr) {
		this.commentNumStr = commentNumStr;
	}

	@Deprecated
	public void setAttachImageNum(int attachImageNum) {
		this.attachImageNum = attachImageNum;
	}

	@Deprecated
	public void setIsKeeped(int isKeeped) {
		this.isKeeped = isKeeped;
	}

	@Deprecated
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	/**
	 * The only setter here that returns this, which allows chaining.
	 */
	public ArticleItemBean setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
		return this;
	}

	@Deprecated
	public void setPraised(int praised) {
		this.praised = praised;
	}

	public void setNewsSources(String newsSources) {
		this.newsSources = newsSources;
	}

	@Deprecated
	public void setCoverImageUrl(String coverImageUrl) {
		this.coverImageUrl = coverImageUrl;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	public void setVideoSize(int videoSize) {
		this.videoSize = videoSize;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	@Deprecated
	public void setFgdAuthorName(String fgdAuthorName) {
		this.fgdAuthorName = fgdAuthorName;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Deprecated
	public void setIsQuickPub(int isQuickPub) {
		this.isQuickPub = isQuickPub;
	}

	public void setAlertDescription(String alertDescription) {
		this.alertDescription = alertDescription;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setEndFlag(boolean endFlag) {
		this.endFlag = endFlag;
	}

	@Deprecated
	public void setIsFilter(int isFilter) {
		this.isFilter = isFilter;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getArticleTag() {
		return articleTag;
	}

	public void setArticleTag(String articleTag) {
		this.articleTag = articleTag;
	}

	@Deprecated
	public long getLastModifyTime() {
		return lastModifyTime;
	}

	@Deprecated
	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	@Deprecated
	public String getOuterChannel() {
		return outerChannel;
	}

	@Deprecated
	public void setOuterChannel(String outerChannel) {
		this.outerChannel = outerChannel;
	}

	public String getJumpUrl() {
		// Tries three sources in order: the stored jumpUrl, then the first list picture from
		// getPicUrl, then focusImage. The first non-empty one is kept for later calls.
		if (TextUtils.isEmpty(jumpUrl)) {
			jumpUrl = getPicUrl();
		}
		if (TextUtils.isEmpty(jumpUrl)) {
			// If focusImage is also empty, that empty or null value is returned and is not stored
			// as a usable result.
			jumpUrl = focusImage;
		}
		return jumpUrl;
	}

	@Deprecated
	public int getCollapsedState() {
		return collapsedState;
	}

	@Deprecated
	public void setCollapsedState(int collapsedState) {
		this.collapsedState = collapsedState;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getKeepNum() {
		return keepNum;
	}

	public void setKeepNum(int keepNum) {
		this.keepNum = keepNum;
	}

	public String getKeepNumStr() {
		return keepNumStr;
	}

	public void setKeepNumStr(String keepNumStr) {
		this.keepNumStr = keepNumStr;
	}

	public int getVideoStatus() {
		return videoStatus;
	}

	public void setVideoStatus(int videoStatus) {
		this.videoStatus = videoStatus;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getListPicsType() {
		return listPicsType;
	}

	public void setListPicsType(int listPicsType) {
		this.listPicsType = listPicsType;
	}

	public String getListPicsBig() {
		return listPicsBig;
	}

	public void setListPicsBig(String listPicsBig) {
		this.listPicsBig = listPicsBig;
	}


	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}


	/**
	 * The list is returned by reference, so callers that change it change this bean's children.
	 */
	public List<ArticleItemBean> getChildArticleList() {
		return childArticleList;
	}

	public void setChildArticleList(List<ArticleItemBean> childArticleList) {
		this.childArticleList = childArticleList;
	}


	public boolean isTop() {
		return isTop;
	}

	public void setTop(boolean top) {
		isTop = top;
	}

	public int getLiveLable() {
		return liveLable;
	}

	public void setLiveLable(int liveLable) {
		this.liveLable = liveLable;
	}

	public String getSubjectCardImage() {
		return subjectCardImage;
	}

	public void setSubjectCardImage(String subjectCardImage) {
		this.subjectCardImage = subjectCardImage;
	}

	public String getSubjectCardTitle() {
		return subjectCardTitle;
	}

	public void setSubjectCardTitle(String subjectCardTitle) {
		this.subjectCardTitle = subjectCardTitle;
	}


	public List<String> toImageList() {
		// The list is built once. Later changes to listPics through setListPics do not show until
		// copyOf clears the cache.
		if (imageListCache == null) {
			if (!TextUtils.isEmpty(listPics)) {
				// String.split drops trailing empty entries but keeps leading ones. "a;b;" gives
				// ["a","b"], while ";a" gives ["","a"]. The list is fixed-size and backed by the
				// split array.
				imageListCache = Arrays.asList(listPics.split(";"));
			} else {
				// Shared immutable empty list, so callers cannot add to it.
				imageListCache = Collections.emptyList();
			}
		}
		return imageListCache;
	}


	@Override
	public int hashCode() {
		// Returns the id, in line with equals comparing only id.
		return id;
	}


	public boolean isFilter() {
		// Only the value 1 means filtered.
		return isFilter == 1;
	}

	public String toSinglePic() {
		// Returns the first entry or "" when there are none. For listPics ";a" the first entry is
		// "", the same as the no-picture result.
		return !toImageList().isEmpty() ? toImageList().get(0) : "";
	}


}
