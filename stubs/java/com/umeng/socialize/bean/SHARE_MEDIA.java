// Stand-in for the Umeng share SDK's SHARE_MEDIA (the share SDK is not served by a registry): the
// platforms the app shares to and signs in with, each with the package of the platform's app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    DINGTALK("com.alibaba.android.rimet");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the platform's own app, which receives the shared content. */
    public String getAppPackage() {
        return appPackage;
    }
}
