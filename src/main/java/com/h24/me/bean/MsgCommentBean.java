/*
 * Carries one comment message as serializable data: the article it belongs to, the comment itself
 * and a parent comment. Each field is null until its setter runs, since none has a default.
 */
package com.h24.me.bean;

import com.h24.comment.bean.CommentInfo;
import com.h24.detail.bean.DraftDetailBean;

import java.io.Serializable;

public class MsgCommentBean implements Serializable {

	private DraftDetailBean article;

	private CommentInfo comment;

	private CommentInfo parentComment;

	public DraftDetailBean getArticle() {
		return article;
	}

	public CommentInfo getComment() {
		return comment;
	}

	public CommentInfo getParentComment() {
		return parentComment;
	}

	public void setArticle(DraftDetailBean article) {
		this.article = article;
	}

	public void setComment(CommentInfo comment) {
		this.comment = comment;
	}

	public void setParentComment(CommentInfo parentComment) {
		this.parentComment = parentComment;
	}
}
