/*
 * Serializable response holding a result code and message plus keepList, a list of
 * ArticleItemBean; getKeepList hands back the stored list reference itself, so a caller that
 * modifies it changes this bean's contents.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {

	private int resultCode;
	
	private String resultMsg;
	
	private List<ArticleItemBean> keepList;

	public List<ArticleItemBean> getKeepList() {
		return this.keepList;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public String getResultMsg() {
		return this.resultMsg;
	}

	public void setKeepList(List<ArticleItemBean> keepList) {
		this.keepList = keepList;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
