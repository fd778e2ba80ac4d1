/*
 * Helpers for article tags: one builds the badge span used to draw a tag, and the other recognises
 * the two tag texts treated as special.
 */
package com.h24.news.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.span.PaddedBadgeSpan;

public class SpanUtils {

    /**
     * Returns null for a null or empty tag name, so callers must check before attaching the span;
     * otherwise it builds a fixed orange badge style with rounded corners, padding and a right
     * margin.
     */
    public static ReplacementSpan createTagSpan(Context context, String tagName) {
        if (TextUtils.isEmpty(tagName)) {
            return null;
        }
        return new PaddedBadgeSpan(new PaddedBadgeSpan.BadgeStyle(context)
                .setTextColor(R.color.tc_f18e1a)
                .setFillColor(R.color.color_f18e1a_15)
                .setRadius(2)
                .setPaddingLeft(5)
                .setPaddingTop(2)
                .setPaddingRight(5)
                .setPaddingBottom(2)
                .setMarginRight(5)
                .setTextSize(11));
    }

    public static boolean isSpecialTag(String tagText) {
        // Only an exact match of one of the two literals counts; null or empty input returns
        // false.
        return !TextUtils.isEmpty(tagText) && (tagText.equals("突发") || tagText.equals("专题"));
    }

}
