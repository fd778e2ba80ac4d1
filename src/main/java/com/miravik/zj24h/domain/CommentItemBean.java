/*
 * Serializable record for one reply: the replier's id, nickname and icon, the reply content,
 * praise count and flag, publish time, and the parent comment's user id, name and icon. The parent
 * user id is a String while commentUserId is an int, so comparing the two needs a conversion
 * first. isOpen is a boolean that starts false, read with isOpen and written with setOpen.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

public class CommentItemBean implements Serializable {

	private String commentUserIconUrl;// 回复人头像

	private int commentUserId;// 回复人 id

	private String commentUserNickName;// 昵称

	private String content;// 回复的内容

	private int id;// 评论 id

	/**
	 * Int flag with no boolean helper here, unlike CommentDetailBean.CommentInfo.hasPraised, which
	 * counts only 1 as praised.
	 */
	private int isPraised;// 是否已经赞过

	/**
	 * The Commnet spelling also runs through the getters and setters; renaming the field alone
	 * would put them out of step, and a reflective serializer such as Gson that matches keys to
	 * field names would stop filling it.
	 */
	private String parentCommnetUserIconUrl;// 父节点 回复的 icon

	/**
	 * A String, unlike the int commentUserId above.
	 */
	private String parentCommnetUserId;// 父节点 回复的对象

	private String parentCommnetUsername;// 父节点，回复人的昵称

	private int praiseSum;// 点赞次数

	private long publishTime;// 发表时间
	
	/**
	 * Starts false; no constructor sets it.
	 */
	private boolean isOpen;

	public String getCommentUserIconUrl() {
		return this.commentUserIconUrl;
	}

	public int getCommentUserId() {
		return this.commentUserId;
	}

	public String getCommentUserNickName() {
		return this.commentUserNickName;
	}

	public String getContent() {
		return this.content;
	}

	public int getId() {
		return this.id;
	}

	public int getIsPraised() {
		return this.isPraised;
	}

	public String getParentCommnetUserIconUrl() {
		return this.parentCommnetUserIconUrl;
	}

	public String getParentCommnetUserId() {
		return this.parentCommnetUserId;
	}

	public String getParentCommnetUsername() {
		return this.parentCommnetUsername;
	}

	public int getPraiseSum() {
		return this.praiseSum;
	}

	public long getPublishTime() {
		return this.publishTime;
	}
	/**
	 * Accessor names drop the is prefix from the setter, so the pair is isOpen and setOpen.
	 */
	public boolean isOpen() {
		return isOpen;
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

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsPraised(int isPraised) {
		this.isPraised = isPraised;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setParentCommnetUserIconUrl(String parentCommnetUserIconUrl) {
		this.parentCommnetUserIconUrl = parentCommnetUserIconUrl;
	}

	public void setParentCommnetUserId(String parentCommnetUserId) {
		this.parentCommnetUserId = parentCommnetUserId;
	}

	public void setParentCommnetUsername(String parentCommnetUsername) {
		this.parentCommnetUsername = parentCommnetUsername;
	}

	public void setPraiseSum(int praiseSum) {
		this.praiseSum = praiseSum;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

}
