/*
 * Pull-down refresh payload extending BaseInnerData: a HoriColumnList column list, fixed, daily
 * and focus-image article lists, scrolling notices, a refresh time and clearMark. isClearData
 * turns clearMark into a boolean, so a caller can tell whether to drop data it already holds
 * before applying this batch. DaysNotifyBean is a nested Serializable record of one notice: id,
 * docType, title, link URL and the target article's id and metaDataId.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 下拉加载专栏及每日一读数据源 Bean
 */
public class DaysRefreshBean extends BaseInnerData {

	private int clearMark;// 清除数据标志位    1 需要清除数据

	/**
	 * Holds HoriColumnList, whereas DaysFeedBean's colunmList holds ColumnListBean, so the two
	 * beans' column lists are not interchangeable.
	 */
	private List<HoriColumnList> colunmList;// 专栏列表

	private List<ArticleItemBean> fixedArticleList; //固定文章列表

	private List<ArticleItemBean> articleList; //每日一读文章列表

	private List<ArticleItemBean> focusImageList; // 焦点图列表

	private List<DaysNotifyBean> notifyList;// 滚动提示列表

	/**
	 * Stored as given; nothing here compares it with ColumnDetailBean.refreshTime or any clock.
	 */
	private long refreshTime; //刷新时间

	public List<ArticleItemBean> getArticleList() {
		return this.articleList;
	}

	public int getClearMark() {
		return this.clearMark;
	}

	public List<HoriColumnList> getColunmList() {
		return this.colunmList;
	}

	public List<ArticleItemBean> getFixedArticleList() {
		return this.fixedArticleList;
	}

	public List<ArticleItemBean> getFocusImageList() {
		return this.focusImageList;
	}

	public List<DaysNotifyBean> getNotifyList() {
		return this.notifyList;
	}

	public long getRefreshTime() {
		return this.refreshTime;
	}

	/**
	 * Only clearMark 1 gives true; 0, the default when the field is absent, or any other value
	 * gives false.
	 */
	public boolean isClearData() {
		return 1 == this.clearMark;
	}

	public void setArticleList(List<ArticleItemBean> articleList) {
		this.articleList = articleList;
	}

	public void setClearMark(int clearMark) {
		this.clearMark = clearMark;
	}

	public void setColunmList(List<HoriColumnList> colunmList) {
		this.colunmList = colunmList;
	}

	public void setFixedArticleList(List<ArticleItemBean> fixedArticleList) {
		this.fixedArticleList = fixedArticleList;
	}

	public void setFocusImageList(List<ArticleItemBean> focusImageList) {
		this.focusImageList = focusImageList;
	}

	public void setNotifyList(List<DaysNotifyBean> notifyList) {
		this.notifyList = notifyList;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	/**
	 * 滚动提示列表
	 */
	public static class DaysNotifyBean implements Serializable {

		private int id;
		/**
		 * Raw int; this class defines no constants or meaning for its values.
		 */
		private int docType;
		private String linkUrl;
		private String title;
		/**
		 * Both metaDataId and articleId default to 0, and neither is checked against docType or
		 * linkUrl.
		 */
		private int metaDataId; // 文章metaDataId
		private int articleId; // 文章id

		public int getArticleId() {
			return articleId;
		}

		public int getDocType() {
			return this.docType;
		}

		public int getId() {
			return this.id;
		}

		public String getLinkUrl() {
			return this.linkUrl;
		}

		public int getMetaDataId() {
			return metaDataId;
		}

		public String getTitle() {
			return this.title;
		}

		public void setArticleId(int articleId) {
			this.articleId = articleId;
		}

		public void setDocType(int docType) {
			this.docType = docType;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
