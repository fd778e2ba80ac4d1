/*
 * The common result fields of a response: code, message, alert text and points. resultCode
 * defaults to ResultCodes.SUCCESS, so an object whose code was never set counts as succeeded. Each
 * action check accepts SUCCESS or one code for that action from ResultCodes.
 */
package com.h24.common.bean;

import java.io.Serializable;

public class BaseInnerData implements Serializable{
	
	/**
	 * A default of SUCCESS means a response without this field reads as a success.
	 */
	private int resultCode = ResultCodes.SUCCESS; //返回码 0 成功
	
	private String resultMsg; //返回码说明
	
	
	private String alertDescription; //FGDE120 他的回复
	
	private int points; //FGD80453 我的积分数 

	public String getAlertDescription() {
		return alertDescription;
	}

	public void setAlertDescription(String alertDescription) {
		this.alertDescription = alertDescription;
	}
	
	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	/**
	 * 是否成功 
	 * @return
	 */
	public boolean isSucceed() {
		return resultCode == ResultCodes.SUCCESS;
	}
	
	/**
	 * 是否点赞成功 
	 * @return
	 */
	public boolean isPraiseSucceed() {
		// Example: code 10004 (PRAISE_SUCCEED) passes here but fails isSucceed, which accepts only
		// 0.
		return resultCode == ResultCodes.SUCCESS || 
				resultCode == ResultCodes.PRAISE_SUCCEED;
	}
	
	public boolean isSubscribeSucceed(){
		return resultCode == ResultCodes.SUCCESS || 
				resultCode == ResultCodes.SUBSCRIBE_SUCCEED;
	}

	public boolean isCancelSubscribed(){
		// Accepts 0 or 10030 (CANCEL_SUBSCRIBED).
		return resultCode == ResultCodes.SUCCESS || 
				resultCode == ResultCodes.CANCEL_SUBSCRIBED;
	}
	/**
	 * 是否关注成功 
	 * @return
	 */
	public boolean isAttentionSucceed() {
		return resultCode == ResultCodes.SUCCESS || 
				resultCode == ResultCodes.ATTENTION_SUCCEED;
	}
	
	/**
	 * 是否取消关注成功 
	 * @return
	 */
	public boolean isCancelAttentionSucceed() {
		return resultCode == ResultCodes.SUCCESS || 
				resultCode == ResultCodes.CANCEL_ATTENTION_SUCCEED;
	}


	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
	
	

	
}
