/*
 * Holds one chat message and the display and playback state the chat list keeps for it. The
 * message either comes from the server as JSON, where the id key fills articleId through Gson's
 * SerializedName, or is built on the device. The transient fields (playback position and flags,
 * Base64 payloads, the request task) are left out of both Java serialization and Gson's default
 * mapping, so they live only in memory. isReceived and isFromIceWelcome derive from userId and
 * welcome; the other methods are plain accessors, and some fields have two differently named
 * getters or setters.
 */
package com.miravik.zj24h.domain;

import com.google.gson.annotations.SerializedName;
import com.core.network.api.ApiCall;

import java.io.Serializable;

/** 
 * @description: 认知云回答实体类
 */
public class AnswerBean implements Serializable {
	/**
	 * Static, so it is not written into the serialized form; keeping it at 1L lets earlier
	 * serialized messages still load after compatible field changes.
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * Starts true, so a new message counts as already played until set otherwise.
	 */
	private boolean isSpeechPlayed = true;// 语音是否播放完毕
	private boolean isSensitive = false;// 文字是否敏感

	/**
	 * Boxed Long, so it can stay null until a record id is assigned.
	 */
	private Long chatRecordId;// 本条聊天记录的Id
	/**
	 * Maps the JSON key "id" onto articleId; the class has no separate id field.
	 */
	@SerializedName("id")
	private int articleId;// 文章ID，对应接口里的id

	private String type;// 类型，	text|image|media|tubiao|link-image-text|link-video
	private String content;// 文本 或 错误提示文本
	private String url;// 超链接的文章地址 或 图表地址
	private String imageUrl;// 图片地址
	private String speechUrl;// 语音地址
	private String speechLocalUrl;// 本地保存的语音地址
	private int speechDuration;// 语音时长
	private transient boolean isSpeechPlaying;// 语音是否正在播出
	private transient int currPosition;// 播放进度
	private transient boolean isAutoPlay;// 是否自动播放

	// link-image-text/link-video
	private String title;// 标题
	private String description;// 描述
	private String coverUrl;// 封面图片
	private String summary;// 内容摘要
	private String listPic;// 列表图
	private int docType;// 文档类型 1为普通文章, 3为连接文章, 4为小图组图, 5为大图组图, 6为新闻视频, 7为网络视频, 8为电视台视频,
						// 13为直播视频, 9为专题
	private int metaDataId;// 文章ID或者专题ID
	private String linkUrl;// 详情地址
	private String impressionId;// 获取打点

	// Server返回结果
	private String sessionId;// 如果本次让用户进行了选择，则服务端返回一个sessionId记录用户行为
	private String reTags;// 用户选择标签
	private long serverTimestamp;// 服务端记录时间戳

	private transient String base64Image;// base64String格式图片，用于发送图片到Server
	private transient String base64Speech;// 音频Base64格式
	// 发送状态 ：false(默认值) 发送成功 true 发送失败
	private boolean isSendFailed = false;
	// 发送该消息的请求任务
	private transient ApiCall httpTask;

	// 欢迎消息，1表示是欢迎消息，0表示非欢迎消息
	private int welcome;

	// Android端自己记录的时间戳
	private long previousDate;
	// Android端自己记录的时间戳
	private long date;
	// Android端自己记录的当前用户id
	private int currentUserId;
	// Android端自己记录的消息用户id，用于分别左右显示文本图像等
	private int userId = Integer.MAX_VALUE;// 默认是右边，

	/**
	 * Gson uses this no-argument constructor when parsing, so the field initializers run. A JSON
	 * message that omits the keys therefore keeps isSpeechPlayed true and userId at
	 * Integer.MAX_VALUE.
	 */
	public AnswerBean() {
		super();
	}

	/**
	 * Sets every non-transient instance field, so playback state, Base64 payloads and the request
	 * task keep their defaults. Parameters are not in field order, and several same-typed pairs,
	 * such as previousDate and date or userId and currentUserId, would still compile if swapped.
	 */
	public AnswerBean(Long chatRecordId, int articleId, String type, String content,
			String url, String imageUrl, String speechUrl,
			String speechLocalUrl, int speechDuration, boolean isSpeechPlayed,
			String title, String description, String coverUrl, String summary,
			String listPic, int docType, int metaDataId, String linkUrl,
			String impressionId, String sessionId, String reTags,
			long serverTimestamp, long previousDate, boolean isSensitive,
			boolean isSendFailed, long date, int userId, int currentUserId,
			int welcome) {
		super();
		this.chatRecordId = chatRecordId;
		this.articleId = articleId;
		this.type = type;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
		this.speechUrl = speechUrl;
		this.speechLocalUrl = speechLocalUrl;
		this.speechDuration = speechDuration;
		this.isSpeechPlayed = isSpeechPlayed;
		this.title = title;
		this.description = description;
		this.coverUrl = coverUrl;
		this.summary = summary;
		this.listPic = listPic;
		this.docType = docType;
		this.metaDataId = metaDataId;
		this.linkUrl = linkUrl;
		this.impressionId = impressionId;
		this.sessionId = sessionId;
		this.reTags = reTags;
		this.serverTimestamp = serverTimestamp;
		this.previousDate = previousDate;
		this.isSensitive = isSensitive;
		this.isSendFailed = isSendFailed;
		this.date = date;
		this.userId = userId;
		this.currentUserId = currentUserId;
		this.welcome = welcome;
	}

	/**
	 * @return 文章ID
	 */
	public int getArticleId() {
		return articleId;
	}

	/**
	 * @return base64String格式图片，用于发送图片到Server
	 */
	public String getBase64Image() {
		return base64Image;
	}

	/**
	 * @return the base64Speech
	 */
	public String getBase64Speech() {
		return base64Speech;
	}

	/**
	 * @return 本条聊天记录的Id
	 */
	public Long getChatRecordId() {
		return chatRecordId;
	}

	/**
	 * @return 文本 或 错误提示文本
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return 封面图片
	 */
	public String getCoverUrl() {
		return coverUrl;
	}

	/**
	 * @return the currPosition
	 */
	public int getCurrPosition() {
		// Transient, so a deserialized message reports 0 here until playback sets it again.
		return currPosition;
	}

	public int getCurrentUserId() {
		return currentUserId;
	}

	public long getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public int getDocType() {
		return docType;
	}

	public ApiCall getHttpTask() {
		return httpTask;
	}

	/**
	 * @return 图片地址
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	public String getImpressionId() {
		return impressionId;
	}

	/**
	 * Reads the same field as isSendFailed(); setIsSendFailed and setSendFailed likewise both
	 * write it.
	 */
	public boolean getIsSendFailed() {
		return isSendFailed;
	}

	/**
	 * Same field as isSensitive(); setIsSensitive and setSensitive both write it.
	 */
	public boolean getIsSensitive() {
		return isSensitive;
	}

	/**
	 * @return the isSpeechPlayed
	 */
	public boolean getIsSpeechPlayed() {
		// This getter and isSpeechPlayed share one field, as do setIsSpeechPlayed and
		// setSpeechPlayed; the speech-playing accessors follow the same pattern.
		return isSpeechPlayed;
	}

	/**
	 * @return the isSpeechPlaying
	 */
	public boolean getIsSpeechPlaying() {
		return isSpeechPlaying;
	}

	/**
	 * @return the linkUrl
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	public String getListPic() {
		return listPic;
	}

	public int getMetaDataId() {
		return metaDataId;
	}

	public long getPreviousDate() {
		return previousDate;
	}

	public String getReTags() {
		return reTags;
	}

	public long getServerTimestamp() {
		return serverTimestamp;
	}

	/**
	 * @return 如果本次让用户进行了选择，则服务端返回一个sessionId记录用户行为
	 */
	public String getSessionId() {
		return sessionId;
	}

	public int getSpeechDuration() {
		return speechDuration;
	}

	/**
	 * @return the speechLocalUrl
	 */
	public String getSpeechLocalUrl() {
		return speechLocalUrl;
	}

	/**
	 * @return the speechUrl
	 */
	public String getSpeechUrl() {
		return speechUrl;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @return 类型，text|image|media|tubiao
	 */
	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public int getUserId() {
		return userId;
	}

	public int getWelcome() {
		return welcome;
	}

	/**
	 * Transient, so this is false on any deserialized message.
	 */
	public boolean isAutoPlay() {
		return isAutoPlay;
	}

	public boolean isFromIceWelcome() {
		// True only when welcome is exactly 1; 0 and every other value count as not a welcome
		// message.
		return this.welcome == 1;
	}

	public boolean isReceived() {
		// Only userId 0 counts as received; the default Integer.MAX_VALUE and any other id count
		// as not received.
		return getUserId() == 0;
	}

	public boolean isSendFailed() {
		return isSendFailed;
	}

	public boolean isSensitive() {
		return isSensitive;
	}

	/**
	 * @return the isSpeechPlayed
	 */
	public boolean isSpeechPlayed() {
		return isSpeechPlayed;
	}

	/**
	 * @return the isSpeechPlaying
	 */
	public boolean isSpeechPlaying() {
		return isSpeechPlaying;
	}

	/**
	 * @param articleId
	 *            文章ID
	 */
	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	/**
	 * @param isAutoPlay
	 *            the isAutoPlay to set
	 */
	public void setAutoPlay(boolean isAutoPlay) {
		this.isAutoPlay = isAutoPlay;
	}

	/**
	 * @param base64Image
	 *            base64String格式图片，用于发送图片到Server
	 */
	public void setBase64Image(String base64Image) {
		this.base64Image = base64Image;
	}

	/**
	 * @param base64Speech
	 *            the base64Speech to set
	 */
	public void setBase64Speech(String base64Speech) {
		this.base64Speech = base64Speech;
	}

	/**
	 * @param chatRecordId
	 *            本条聊天记录的Id
	 */
	public void setChatRecordId(Long chatRecordId) {
		this.chatRecordId = chatRecordId;
	}

	/**
	 * @param content
	 *            文本 或 错误提示文本
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param coverUrl
	 *            封面图片
	 */
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	/**
	 * @param currPosition
	 *            the currPosition to set
	 */
	public void setCurrPosition(int currPosition) {
		this.currPosition = currPosition;
	}

	public void setCurrentUserId(int currentUserId) {
		this.currentUserId = currentUserId;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	/**
	 * Kept only in memory; a serialized and restored message comes back with no task.
	 */
	public void setHttpTask(ApiCall httpTask) {
		this.httpTask = httpTask;
	}

	/**
	 * @param imageUrl
	 *            图片地址
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImpressionId(String impressionId) {
		this.impressionId = impressionId;
	}

	public void setIsSendFailed(boolean isSendFailed) {
		this.isSendFailed = isSendFailed;
	}

	public void setIsSensitive(boolean isSensitive) {
		this.isSensitive = isSensitive;
	}

	/**
	 * @param isSpeechPlayed
	 *            the isSpeechPlayed to set
	 */
	public void setIsSpeechPlayed(boolean isSpeechPlayed) {
		this.isSpeechPlayed = isSpeechPlayed;
	}

	/**
	 * @param isSpeechPlaying
	 *            the isSpeechPlaying to set
	 */
	public void setIsSpeechPlaying(boolean isSpeechPlaying) {
		this.isSpeechPlaying = isSpeechPlaying;
	}

	/**
	 * @param linkUrl
	 *            the linkUrl to set
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setListPic(String listPic) {
		this.listPic = listPic;
	}

	public void setMetaDataId(int metaDataId) {
		this.metaDataId = metaDataId;
	}

	public void setPreviousDate(long previousDate) {
		this.previousDate = previousDate;
	}

	public void setReTags(String reTags) {
		this.reTags = reTags;
	}

	public void setSendFailed(boolean isSendFailed) {
		this.isSendFailed = isSendFailed;
	}

	public void setSensitive(boolean isSensitive) {
		this.isSensitive = isSensitive;
	}

	public void setServerTimestamp(long serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	/**
	 * @param sessionId
	 *            如果本次让用户进行了选择，则服务端返回一个sessionId记录用户行为
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSpeechDuration(int speechDuration) {
		this.speechDuration = speechDuration;
	}

	/**
	 * @param speechLocalUrl
	 *            the speechLocalUrl to set
	 */
	public void setSpeechLocalUrl(String speechLocalUrl) {
		this.speechLocalUrl = speechLocalUrl;
	}

	/**
	 * @param isSpeechPlayed
	 *            the isSpeechPlayed to set
	 */
	public void setSpeechPlayed(boolean isSpeechPlayed) {
		this.isSpeechPlayed = isSpeechPlayed;
	}

	/**
	 * @param isSpeechPlaying
	 *            the isSpeechPlaying to set
	 */
	public void setSpeechPlaying(boolean isSpeechPlaying) {
		this.isSpeechPlaying = isSpeechPlaying;
	}

	/**
	 * @param speechUrl
	 *            the speechUrl to set
	 */
	public void setSpeechUrl(String speechUrl) {
		this.speechUrl = speechUrl;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param type
	 *            类型，text|image|media|tubiao
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Only the value 1 makes isFromIceWelcome return true.
	 */
	public void setWelcome(int welcome) {
		this.welcome = welcome;
	}

}
