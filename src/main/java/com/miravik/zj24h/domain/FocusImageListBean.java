/*
 * Carries the data for one carousel item: the image to show, its title, column name and tag, the
 * ids it points to, a read count and a docType code from the list below.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

/** 
 * @description:轮播图的总数据对象
 */
public class FocusImageListBean implements Serializable {
	/**
	 * The class declares no serialVersionUID, so the runtime derives one from the class shape, and
	 * adding or removing fields stops older serialized copies from loading.
	 */
	private String columnName;
	// 新闻类型（1新闻，3链接，4小图集，5大图集，6新闻视频，7网络视频，8电视台视频，9专题，13直播，）
	private int docType;
	// 轮播图组中显示的单张图片
	private String focusImage;
	// 对应新闻id或者直播id
	private int id;
	private String linkUrl;
	private String listTitle;
	// 文章ID或者专题ID
	private int metaDataId;
	// 阅读数
	private int readTotalNum;
	private String tag;

	// 分类名
	public String getColumnName() {
		return columnName;
	}

	// 新闻类型（1新闻，3链接，4小图集，5大图集，6新闻视频，7网络视频，8电视台视频，9专题，13直播，）
	public int getDocType() {
		return docType;
	}

	// 轮播图组中显示的单张图片
	public String getFocusImage() {
		return focusImage;
	}

	public int getId() {
		return id;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getListTitle() {
		return listTitle;
	}

	// 文章ID或者专题ID
	public int getMetaDataId() {
		return metaDataId;
	}

	// 阅读数
	public int getReadTotalNum() {
		return readTotalNum;
	}

	public String getTag() {
		return tag;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public void setFocusImage(String focusImage) {
		this.focusImage = focusImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;
	}

	public void setReadTotalNum(int readTotalNum) {
		this.readTotalNum = readTotalNum;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
}
