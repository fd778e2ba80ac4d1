/*
 * Fallback values that RefreshUtils substitutes when a height, ratio or value is out of range.
 */
package com.welveria.refresh.constant;

public class RefreshConstants {
	// 默认比例系数
	public static final float defaultRatio = 0.5f;
	public static final long animDuration = 250;
	public static final long shortDelay = 100;
	// 最小值
	public static final int minValue = 0;
	// header默认刷新的高度
	public static final int defaultHeight = 300;
}
