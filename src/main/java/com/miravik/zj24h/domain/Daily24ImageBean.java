/*
 * Holds a background image URL with its date as a long, alongside a result code and message;
 * unlike most beans here it is neither Serializable nor a BaseInnerData subclass, so it cannot be
 * passed where either type is required.
 */
package com.miravik.zj24h.domain;

public class Daily24ImageBean {

	private long date;// 背景图日期
	private String imageUrl;// 背景图地址
	private int resultCode;
	private String resultMsg;
	public long getDate() {
		return this.date;
	}
	public String getImageUrl() {
		return this.imageUrl;
	}
	public int getResultCode() {
		return this.resultCode;
	}
	public String getResultMsg() {
		return this.resultMsg;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
