/*
 * Enum of app color themes, each pairing a primary and a control color resource id; the getters
 * return those ids, not resolved color values.
 */
package com.drabetro.qjwb.common.base.toolbar;

import com.drabetro.qjwb.R;

/**
 * 项目主题
 */

public enum AppTheme {

    /**
     * 第一种色值
     */
    DEFAULT(R.color.colorPrimary, R.color.colorControl);

    private int mColorPrimary;
    private int mColorControl;

    AppTheme(int primary, int control) {
        this.mColorPrimary = primary;
        this.mColorControl = control;
    }

    public int getColorControl() {
        return mColorControl;
    }

    public int getColorPrimary() {
        return mColorPrimary;
    }
}
