/*
 * Serializable summary of one column: id, icon URL, name and an int subscription flag. Despite the
 * name it holds a single column, not a list.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

public class DayColumnList implements Serializable {
	/**
	 * 专栏 id
	 */
	private int id;
	/**
	 * 专栏 icon
	 */
	private String iconUrl;
	/**
	 * 是否已经订阅
	 */
	private int isSubscribed;
	/**
	 * 专栏名称
	 */
	private String name;

	public String getIconUrl() {
		return this.iconUrl;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Returns the raw int; this class assigns no meaning to particular values.
	 */
	public int getIsSubscribed() {
		return this.isSubscribed;
	}

	public String getName() {
		return this.name;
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
}
