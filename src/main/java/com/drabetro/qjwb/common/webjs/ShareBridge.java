/*
 * Receives share metadata from page script and hands it to a native ShareListener. Loading
 * SHARE_SCRIPT in the WebView makes the page call onShareContent through the object registered as
 * SHARE_NAME. The call carries eight window values: four h24_msg_* ones and four msg_* ones.
 * onShareContent moves the work to the main thread when needed, and shareWithFallback then picks
 * one value per field and calls the listener.
 */
package com.drabetro.qjwb.common.webjs;

import android.webkit.JavascriptInterface;

import com.drabetro.qjwb.utils.biz.AppUtils;

public class ShareBridge {
    public static final String SHARE_NAME = "h24_share";
    public static final String SHARE_SCRIPT = "javascript:(function() {h24_share.onShareContent(window.h24_msg_title, window.h24_msg_desc, window.h24_msg_cdn_url, window.h24_msg_link, window.msg_title, window.msg_desc, window.msg_cdn_url, window.msg_link);})();";

    private ShareListener listener;

    public ShareBridge(ShareListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onShareContent(final String title, final String desc, final String imgUrl, final String url, final String msgTitle, final String msgDesc, final String msgImgUrl, final String msgUrl) {
        // Bridge calls from script can arrive off the main thread, so the listener is only invoked
        // on the main thread, either directly or through a posted Runnable.
        if (AppUtils.isMainThread()) {
            shareWithFallback(title, desc, imgUrl, url, msgTitle, msgDesc, msgImgUrl, msgUrl);
        } else {
            AppUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    shareWithFallback(title, desc, imgUrl, url, msgTitle, msgDesc, msgImgUrl, msgUrl);
                }
            });
        }
    }

    // Undefined h24_msg_* values fall back to the msg_* ones; still undefined values become null
    private void shareWithFallback(String title, String desc, String imgUrl, String url, String msgTitle, String msgDesc, String msgImgUrl, String msgUrl) {
        if ("undefined".equalsIgnoreCase(title)) {
            title = msgTitle;
        }
        if ("undefined".equalsIgnoreCase(desc)) {
            desc = msgDesc;
        }
        if ("undefined".equalsIgnoreCase(imgUrl)) {
            imgUrl = msgImgUrl;
        }
        if ("undefined".equalsIgnoreCase(url)) {
            url = msgUrl;
        }
        // For example, title "undefined" with msgTitle "News" yields "News"; if both are
        // "undefined" the listener gets null. With a null listener the share is dropped.
        if (listener != null) {
            listener.onShare(
                    "undefined".equalsIgnoreCase(title) ? null : title,
                    "undefined".equalsIgnoreCase(desc) ? null : desc,
                    "undefined".equalsIgnoreCase(imgUrl) ? null : imgUrl,
                    "undefined".equalsIgnoreCase(url) ? null : url);
        }
    }

    public interface ShareListener {

        void onShare(String title, String desc, String imgUrl, String url);
    }
}
