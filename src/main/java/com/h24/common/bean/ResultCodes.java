/*
 * Integer result codes compared against BaseInnerData's resultCode. SUCCESS (0) is that field's
 * default. Each action-specific success code is accepted by exactly one of its checks alongside
 * SUCCESS. CODE_10034 and CODE_10034_ALT hold the same value, so either name matches the same
 * code.
 */
package com.h24.common.bean;

public class ResultCodes {

	/** 成功 */
	public static final int SUCCESS = 0;
	public static final int ONE = 1;

	/** 关注成功 */
	public static final int ATTENTION_SUCCEED = 10011;
	/** 取消关注成功 */
	public static final int CANCEL_ATTENTION_SUCCEED = 10013;
	/** 点赞成功 */
	public static final int PRAISE_SUCCEED = 10004;
	/** 订阅成功 */
	public static final int SUBSCRIBE_SUCCEED = 10005;

	/**取消订阅成功*/
	public static final int CANCEL_SUBSCRIBED = 10030;
	
	/** 该版本不能使用 */
	public static final int CODE_10014 = 10014;

	/** 没有交集栏目 */
	public static final int CODE_10024 = 10024;
	/** 没有更新 */
	public static final int CODE_10025 = 10025;

	/** 10034 未登录 */
	public static final int CODE_10034 = 10034;
	/** 10034 未登录 */
	public static final int CODE_10034_ALT = 10034;

	/** 10067 没有关注用户 */
	public static final int CODE_10067 = 10067;

	/** 散播秒没有话费 */
	public static final int CODE_10046 = 10046;

}
