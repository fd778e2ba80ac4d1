// Stand-in for the Umeng share SDK's PlatformConfig (the share SDK is not served by a registry):
// the app ids the app registers for each platform; ShareAction shares only to a platform whose app
// id is registered. Shares carry text and links, no files, so the file-provider authorities are
// not needed.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized void setWeixin(String appId, String appSecret) {
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
        appIds.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setWXFileProvider(String authority) {
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        appIds.put(SHARE_MEDIA.SINA, appKey);
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        appIds.put(SHARE_MEDIA.QQ, appId);
        appIds.put(SHARE_MEDIA.QZONE, appId);
    }

    public static void setQQFileProvider(String authority) {
    }

    public static synchronized void setDing(String appId) {
        appIds.put(SHARE_MEDIA.DINGTALK, appId);
    }

    public static void setDingFileProvider(String authority) {
    }

    static synchronized boolean isConfigured(SHARE_MEDIA media) {
        return appIds.get(media) != null;
    }
}
