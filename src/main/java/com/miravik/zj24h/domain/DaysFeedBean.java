/*
 * Feed payload extending BaseInnerData: the main article list, fixed articles, focus-image
 * articles and two column lists, each column list paired with an int position and each of two
 * streams with a long minimum sort number. Every field is plain data with no derived values, so
 * null lists and zero numbers pass straight through to callers.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.domain.ColumnListBean;

import java.util.List;

/**
 * 每日一读数据 Bean
 */
public class DaysFeedBean extends BaseInnerData {
	/**
	 * 文章列表
	 */
	private List<ArticleItemBean> articleList;
	/**
	 * Minimum sort number for articleList; an absent value reads as 0, the same as a real 0.
	 */
	private long articleMinSortNum;

	/**
	 * The Colunm spelling runs through the field and its accessors, so anything matching keys by
	 * field name must keep it.
	 */
	private List<ColumnListBean> colunmList;// “我的专栏”专栏列表
	/**
	 * Plain int with no range check; nothing here ties it to the size of articleList or
	 * colunmList.
	 */
	private int colunmPosition; // “我的专栏”位置
	private List<ArticleItemBean> fixedArticleList;
	private List<ArticleItemBean> focusImageList; // 焦点图列表

	/**
	 * A second column list with its own position and minimum sort number, mirroring colunmList and
	 * colunmPosition for separate data.
	 */
	private List<ColumnListBean> xiaoIceColunmList;

	private int xiaoIceColunmPosition;

	private long xiaoIceMinSortNum;

	public List<ArticleItemBean> getArticleList() {
		return articleList;
	}

	public long getArticleMinSortNum() {
		return this.articleMinSortNum;
	}

	public List<ColumnListBean> getColunmList() {
		return this.colunmList;
	}

	public int getColunmPosition() {
		return this.colunmPosition;
	}

	public List<ArticleItemBean> getFixedArticleList() {
		return this.fixedArticleList;
	}

	public List<ArticleItemBean> getFocusImageList() {
		return this.focusImageList;
	}

	public List<ColumnListBean> getXiaoIceColunmList() {
		return this.xiaoIceColunmList;
	}

	public int getXiaoIceColunmPosition() {
		return this.xiaoIceColunmPosition;
	}

	public long getXiaoIceMinSortNum() {
		return this.xiaoIceMinSortNum;
	}

	public void setArticleList(List<ArticleItemBean> articleList) {
		this.articleList = articleList;
	}

	public void setArticleMinSortNum(long articleMinSortNum) {
		this.articleMinSortNum = articleMinSortNum;
	}

	public void setColunmList(List<ColumnListBean> colunmList) {
		this.colunmList = colunmList;
	}

	public void setColunmPosition(int colunmPosition) {
		this.colunmPosition = colunmPosition;
	}

	public void setFixedArticleList(List<ArticleItemBean> fixedArticleList) {
		this.fixedArticleList = fixedArticleList;
	}

	public void setFocusImageList(List<ArticleItemBean> focusImageList) {
		this.focusImageList = focusImageList;
	}

	public void setXiaoIceColunmList(List<ColumnListBean> xiaoIceColunmList) {
		this.xiaoIceColunmList = xiaoIceColunmList;
	}

	public void setXiaoIceColunmPosition(int xiaoIceColunmPosition) {
		this.xiaoIceColunmPosition = xiaoIceColunmPosition;
	}

	public void setXiaoIceMinSortNum(long xiaoIceMinSortNum) {
		this.xiaoIceMinSortNum = xiaoIceMinSortNum;
	}
}
