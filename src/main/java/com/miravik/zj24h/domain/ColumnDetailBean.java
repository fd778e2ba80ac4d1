/*
 * Detail data for one column, extending BaseInnerData with its id, name, description, icon and
 * share URLs, subscription and notification flags held as ints, a refresh timestamp and the
 * column's article list. Every field goes only through plain accessors, so nothing is checked or
 * defaulted beyond Java's zero and null.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class ColumnDetailBean extends BaseInnerData {

	private String description;// 专栏描述
	private int id;// 专栏 id
	private String iconUrl;// 专栏 icon 地址
	private int isSubscribed;// 是否订阅
	private String name;// 专栏名称
	private int notificationSwitch;// 通知开关  专栏是否接受推送
	private long refreshTime; // 本次请求时间
	private String shareUrl;
	private List<ArticleItemBean> articleList;// 专栏对应的文章列表

	/**
	 * Returns the stored reference, which is null until setArticleList is called; check before
	 * iterating.
	 */
	public List<ArticleItemBean> getArticleList() {
		return articleList;
	}

	public String getDescription() {
		return this.description;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Returns the raw int; this class has no boolean helper, so callers compare the value
	 * themselves.
	 */
	public int getIsSubscribed() {
		return this.isSubscribed;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Same as isSubscribed: a raw int flag whose meaning is not fixed in this class.
	 */
	public int getNotificationSwitch() {
		return this.notificationSwitch;
	}

	public long getRefreshTime() {
		return this.refreshTime;
	}

	public String getShareUrl() {
		return this.shareUrl;
	}

	public void setArticleList(List<ArticleItemBean> articleList) {
		this.articleList = articleList;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsSubscribed(int isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotificationSwitch(int notificationSwitch) {
		this.notificationSwitch = notificationSwitch;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
