/*
 * Extends DataPostDetail with list-display fields: the post type and linked article, keywords, an
 * attached comment, image size for the waterfall layout, and a local owner flag. getImageRatio and
 * getListImage derive display values, and getListImage reads the inherited getVideoInfo and
 * toThumbnailList and caches what it picks.
 */
package com.h24.melrotix.bean;

import java.util.List;

public class PostBean extends DataPostDetail {

	public boolean isOwner;// <-本地数据，判断是否是自己的帖子
	private String listImage;// <-本地数据，帖子列表封面图
	private String linkUrl;// 链接地址
	private int docType;// 文章类型, 0 通 <图文帖子> 2 中 <问政>
	private int articleId;// 资讯ID、问政ID
	private String articleTitle;// 资讯名称、问政名称
	private String articlePic;// 视频封面
	/**
	 * width and height are public and also have accessors; both paths reach the same field.
	 */
	public int width;// 图片宽度,用于瀑布流
	public int height;// 图片高度,用于瀑布流
	public boolean existRealComments;// 是否存在真实评论，当内容与评论都为空时，圈子详情页需要使用
	private List<String> keywords;// 关键字list
	private CommentBean comment;// 评论

	public int getArticleId() {
		return articleId;
	}

	public String getArticlePic() {
		return articlePic;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public CommentBean getComment() {
		return comment;
	}

	public int getDocType() {
		return docType;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * 获取瀑布流图片的宽高比
	 */
	public float getImageRatio() {
		// The guard avoids division by zero and negative sizes: width 300 and height 400 gives
		// 0.75, while a height of 0 returns 0, which here means no usable size.
		if (height > 0 && width > 0) {
			// The 1.0f forces float division; plain int division of 300 by 400 would give 0.
			return 1.0f * width / height;
		}
		return 0;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * 获取帖子在列表中的封面图
	 */
	public String getListImage() {
		// Null means no cover has been chosen yet; once set, later calls return the cached value
		// even if the video info or thumbnails change.
		if (listImage == null) {
			List<VideoInfoBean> videoInfos = getVideoInfo();
			if (videoInfos != null && !videoInfos.isEmpty()) {
				// The first video's cover takes priority over thumbnails; if that cover is null,
				// listImage stays null and the search runs again on the next call.
				listImage = videoInfos.get(0).videoCover;
			} else {
				List<String> thumbnailList = toThumbnailList();
				if (thumbnailList != null && !thumbnailList.isEmpty()) {
					listImage = thumbnailList.get(0);
				}
			}
		}
		return listImage;
	}

	public int getWidth() {
		return width;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public void setArticlePic(String articlePic) {
		this.articlePic = articlePic;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
