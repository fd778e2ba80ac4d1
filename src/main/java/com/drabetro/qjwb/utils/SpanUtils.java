/*
 * Finds runs of digits in a prompt and colours given ranges. The output of findHighlightRanges is
 * meant to be passed to highlight.
 */
package com.drabetro.qjwb.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示文字中数字（天数、积分等）的高亮
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /**
     * text 中每段连续数字的 [start, end)
     */
    public static List<int[]> findHighlightRanges(String text) {
        List<int[]> ranges = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return ranges;
        }
        int start = -1;
        // The loop goes one index past the end, where digit is false, so a run that reaches the
        // end is closed too. For example, "7天得20积分" gives [0,1] and [3,5]. Character.isDigit also
        // accepts non-ASCII digits.
        for (int i = 0; i <= text.length(); i++) {
            boolean digit = i < text.length() && Character.isDigit(text.charAt(i));
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                ranges.add(new int[]{start, i});
                start = -1;
            }
        }
        return ranges;
    }

    /**
     * 把 ranges 中的每段文字标成 colorRes 的颜色
     */
    public static CharSequence highlight(CharSequence text, List<int[]> ranges, @ColorRes int colorRes) {
        SpannableString spannable = new SpannableString(text);
        int color = AppUtils.getColor(colorRes);
        for (int[] range : ranges) {
            // Each range must lie inside text with start not after end, or setSpan throws. Ranges
            // from findHighlightRanges on the same text always meet this.
            spannable.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
