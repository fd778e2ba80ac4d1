/*
 * Builds web page addresses from the current ServerUrls environment on every call, so an
 * environment switch shows up in later results.
 */
package com.drabetro.qjwb.api;

import com.drabetro.qjwb.url.ServerUrls;

/**
 * 页面里用到的网页地址，都从 {@link ServerUrls} 的当前环境得出
 */
public class AppUrls {

    /**
     * 隐私政策
     */
    public static String getPrivacyPolicyUrl() {
        return ServerUrls.getPrivacyUrl();
    }

    /**
     * 积分兑换（兑吧首页）
     */
    public static String getScoreExchangeUrl() {
        return ServerUrls.getDuibaHomeUrl();
    }

    /**
     * 积分竞猜页，与兑吧首页一样挂在接口地址下
     */
    public static String getScoreGuessUrl() {
        // The guessing page path is appended to the API base URL, so that base must not end with a
        // slash or the address gets "//".
        return ServerUrls.getApiBaseUrl() + "/guessing/homepage";
    }

    /**
     * 没有配图时分享用的默认图片
     */
    public static final class DefaultAvatar {
        /**
         * These three names hold one value, set once when the class loads.
         */
        public static final String DEFAULT_SHARE_IMAGE = ServerUrls.ApiPaths.SHARE_IMG_URL;
        public static final String SHARE_IMAGE_URL = DEFAULT_SHARE_IMAGE;
        public static final String defaultShareImage = DEFAULT_SHARE_IMAGE;
    }
}
