/*
 * Comment-thread data extending BaseInnerData: a list of CommentInfo records, a list of Floor
 * entries and minPublishTime. CommentInfo carries one comment's author, content, floor number,
 * praise state and publish time, with hasPraised and isCommendDelete turning its int codes into
 * booleans. Floor links a comment id to commentTrace, a list of integers, plus an isExpanded flag
 * that changes only through setExpanded. Both lists are stored as given; nothing in this class
 * relates a Floor to a CommentInfo.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class CommentDetailBean extends BaseInnerData {

	public static class CommentInfo implements Serializable {
	
		/**
		 * Raw int status; isCommendDelete is the only place this class reads it.
		 */
		private int checkStatus;
		private String commentUserIconUrl;// 评论人头像
		private int commentUserId;// 评价人 id
		private String commentUserNickName;// 用户昵称
		private int commentUserType;// 用户类型
		private String content;// 评论内容
		private int floorNum;// 楼层号
		private int id;// 评论 id
		private int isPraised;// 是否已经赞过
		private int praiseSum;// 点赞次数
		private long publishTime;// 发表时间
		
		public int getCheckStatus() {
			return this.checkStatus;
		}
	
		public String getCommentUserIconUrl() {
			return this.commentUserIconUrl;
		}
	
		public int getCommentUserId() {
			return this.commentUserId;
		}
	
		public String getCommentUserNickName() {
			return this.commentUserNickName;
		}
	
		public int getCommentUserType() {
			return this.commentUserType;
		}
	
		public String getContent() {
			return this.content;
		}
	
		public int getFloorNum() {
			return this.floorNum;
		}
	
		public int getId() {
			return this.id;
		}
	
		public int getIsPraised() {
			return this.isPraised;
		}
	
		public int getPraiseSum() {
			return this.praiseSum;
		}
	
		public long getPublishTime() {
			return this.publishTime;
		}

		/**
		 * True only when isPraised is exactly 1; 0, an unset field or any other value reads as not
		 * praised.
		 */
		public boolean hasPraised(){
			 return isPraised == 1;
		}

		/**
		 * True only for checkStatus 3; every other status, including the default 0, reports the
		 * comment as not deleted.
		 */
		public boolean isCommendDelete(){
			return checkStatus == 3;
		}
	
		public void setCheckStatus(int checkStatus) {
			this.checkStatus = checkStatus;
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
	
		public void setFloorNum(int floorNum) {
			this.floorNum = floorNum;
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
	 * Named ids but holds Floor objects, not bare integers.
	 */
	private List<Floor> ids;
	private List<CommentInfo> comments;
	private long minPublishTime;

	public List<CommentInfo> getComments() {
		return this.comments;
	}

	public List<Floor> getIds() {
		return this.ids;
	}

	public long getMinPublishTime() {
		return this.minPublishTime;
	}

	public void setComments(List<CommentInfo> comments) {
		this.comments = comments;
	}

	public void setIds(List<Floor> ids) {
		this.ids = ids;
	}

	public void setMinPublishTime(long minPublishTime) {
		this.minPublishTime = minPublishTime;
	}

	/**
	 * Serializable so a list of floors can be stored alongside the comment records it refers to by
	 * id.
	 */
	public static class Floor implements Serializable {
		   /**
		 * 回复楼层 list
		 */
		private List<Integer> commentTrace;
		private int id;// 评论 id
		/**
		 * Starts false; it is never filled from constructor arguments, only through setExpanded.
		 */
		private boolean isExpanded ; //评论是否展开

		public List<Integer> getCommentTrace() {
			return this.commentTrace;
		}

		public int getId() {
			return this.id;
		}

		public boolean isExpanded() {
			return this.isExpanded;
		}

		public void setCommentTrace(List<Integer> commentTrace) {
			this.commentTrace = commentTrace;
		}

		/**
		 * The parameter shares the field's name, so the explicit this is what makes the assignment
		 * reach the field.
		 */
		public void setExpanded(boolean isExpanded) {
			this.isExpanded = isExpanded;
		}

		public void setId(int id) {
			this.id = id;
		}

	}
}
