/*
 * Clamps refresh settings: negative heights become 300, ratios outside 0 to 1 become 0.5, and
 * values below 0 become 0.
 */
package com.welveria.refresh.util;

import com.welveria.refresh.constant.RefreshConstants;

public class RefreshUtils {
	
	public static int orDefaultHeight(int height) {
		if (height < 0) {
			return RefreshConstants.defaultHeight;
		}
		return height;
	}
	
	public static float ratioOrDefault(float ratio) {
		// Both bounds are inclusive, so 0 and 1 are kept.
		if (ratio < 0 || ratio > 1) {
			return RefreshConstants.defaultRatio;
		}
		return ratio;
	}
	
	public static int nonNegative(int value) {
		if (value < RefreshConstants.minValue) {
			return RefreshConstants.minValue;
		} else {
			return value;
		}
	}
}
