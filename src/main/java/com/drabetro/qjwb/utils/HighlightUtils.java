/*
 * Stateless text helpers for search results and links: colouring every case-insensitive match of
 * some keywords, cutting long text with an ellipsis, and checking or completing URLs.
 */
package com.drabetro.qjwb.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;

import androidx.annotation.ColorRes;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.List;

/**
 * 文字处理：搜索关键词高亮、超长截断、链接整理
 */
public final class HighlightUtils {

    private HighlightUtils() {
    }

    /**
     * 把 text 中出现的每个关键词（不区分大小写）标成 colorRes 的颜色
     */
    public static CharSequence highlightKeywords(CharSequence text, List<String> keywords, @ColorRes int colorRes) {
        // With nothing to mark, the text is returned unchanged, except that null becomes an empty
        // string callers can show directly.
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            return text == null ? "" : text;
        }
        SpannableString spannable = new SpannableString(text);
        // Matches are found in this lowered copy, and their offsets are used on the original text
        // as they are.
        String lower = text.toString().toLowerCase();
        int color = AppUtils.getColor(colorRes);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase();
            int start = lower.indexOf(key);
            // The search resumes after the end of each match, so one keyword's matches never
            // overlap. For example, "aa" in "aaa" is marked at 0 to 2 only. Different keywords may
            // still cover the same characters, and each one adds its own span.
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lower.indexOf(key, start + key.length());
            }
        }
        return spannable;
    }

    /**
     * 超过 maxLength 个字时截取前 maxLength 个并加 "..."
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        // For example, truncate("abcdef", 3) gives "abc...", so the result can be three characters
        // longer than maxLength.
        return text.substring(0, maxLength) + "...";
    }

    /**
     * 是否是 http/https 链接
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * 去掉首尾空白，没有协议时补上 http://
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        if (!trimmed.contains("://")) {
            trimmed = "http://" + trimmed;
        }
        return trimmed;
    }
}
