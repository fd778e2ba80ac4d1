/*
 * Extends BaseInnerData with one list of CommentDetailBean.CommentInfo, so a plain comment list
 * reuses the same per-comment record as the threaded detail bean.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class CommentItemListBean extends BaseInnerData {

	private List<CommentDetailBean.CommentInfo> comments;// 评论列表

	public List<CommentDetailBean.CommentInfo> getComments() {
		return comments;
	}

	public void setComments(List<CommentDetailBean.CommentInfo> comments) {
		this.comments = comments;
	}
}
