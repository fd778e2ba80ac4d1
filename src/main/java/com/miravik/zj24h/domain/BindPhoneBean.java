/*
 * Serializable result of a phone-binding request: a result code and message, a point count and an
 * alert description, each stored and returned as given with no validation.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;

public class BindPhoneBean implements Serializable {

	 private String alertDescription;
	 
	 /**
	  * An int, so an absent value reads as 0, the same as a real zero.
	  */
	 private int point;
	 
	 private int resultCode;
	 
	 private String resultMsg;

	public String getAlertDescription() {
		return this.alertDescription;
	}

	public int getPoint() {
		return this.point;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public String getResultMsg() {
		return this.resultMsg;
	}

	public void setAlertDescription(String alertDescription) {
		this.alertDescription = alertDescription;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	 
}
