/*
 * Reads the share, fullscreen and sign query flags from a hierarchical link, lets share and
 * fullscreen be overridden, and rewrites the link with them. Each display flag has three states,
 * with null meaning the link did not set it. Sign is only read, and buildUrl never rewrites it.
 */
package com.drabetro.qjwb.common.biz;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 网页链接上的显示参数：是否可分享、是否全屏、是否需要签名
 * <p>
 * The flags travel as query parameters of the link, so a page opened from anywhere (an article,
 * a push, a server config) carries them. buildUrl() writes them; the constructor reads them back.
 */
public class ShareUrlParams {

    static final String KEY_SHARE = "share";
    static final String KEY_FULL_SCREEN = "fullscreen";
    static final String KEY_SIGN = "sign";

    private final String url;
    private Boolean shareable;
    private Boolean fullScreen;
    private boolean signRequired;

    /**
     * A null url is stored as "", and an opaque URI such as mailto:x leaves both display flags
     * null and sign false.
     */
    public ShareUrlParams(String url) {
        this.url = url == null ? "" : url;
        Uri uri = Uri.parse(this.url);
        if (uri.isHierarchical()) {
            shareable = readFlag(uri, KEY_SHARE);
            fullScreen = readFlag(uri, KEY_FULL_SCREEN);
            signRequired = Boolean.TRUE.equals(readFlag(uri, KEY_SIGN));
        }
    }

    private static Boolean readFlag(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // "1", or "true" in any case, gives TRUE; any other non-empty value, such as "0" or "yes",
        // gives FALSE.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public ShareUrlParams setShareable(boolean shareable) {
        this.shareable = shareable;
        return this;
    }

    public ShareUrlParams setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * 链接是否带有显示参数
     */
    public boolean hasFlags() {
        return shareable != null || fullScreen != null;
    }

    /**
     * 没有指定时可以分享
     */
    public boolean isShareVisible() {
        return shareable == null || shareable;
    }

    public boolean isSignRequired() {
        return signRequired;
    }

    /**
     * 把设置的参数写到链接上
     */
    public String buildUrl() {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return url;
        }
        // The query is cleared and rebuilt so each overridden flag appears once, at the end, while
        // other parameters keep every repeated value in order: a?x=1&share=0&x=2 with shareable
        // set to true becomes a?x=1&x=2&share=1.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if ((KEY_SHARE.equals(name) && shareable != null) || (KEY_FULL_SCREEN.equals(name) && fullScreen != null)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        if (shareable != null) {
            builder.appendQueryParameter(KEY_SHARE, shareable ? "1" : "0");
        }
        if (fullScreen != null) {
            builder.appendQueryParameter(KEY_FULL_SCREEN, fullScreen ? "1" : "0");
        }
        return builder.build().toString();
    }
}
