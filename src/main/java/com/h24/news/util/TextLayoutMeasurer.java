/*
 * Predicts how many lines a title will wrap to by laying it out at a fixed width derived from the
 * screen size.
 */
package com.h24.news.util;

import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import com.drabetro.qjwb.utils.biz.AppUtils;

public class TextLayoutMeasurer {

    /**
     * 实例化标题布局，并测量行数
     */
    public static int measureTextLines(CharSequence text, TextPaint textPaint) {
        int margins = AppUtils.dpToPx(15);
        // Screen short side minus three 15dp margins and 113dp; e.g. a 1080 px short side at
        // density 3 gives 1080 − 135 − 339 = 606 px.
        int viewWidth =
                AppUtils.getScreenShortSide() - margins * 3 - AppUtils.dpToPx(113);
        return new DynamicLayout(text, textPaint, viewWidth,
                Layout.Alignment.ALIGN_CENTER, 1.21f, 0.f, true).getLineCount();

    }
}
