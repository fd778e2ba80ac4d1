/*
 * Reports build facts from BuildInfo: test mode, version, client ID and channel. Only the channel
 * takes work: it is read from the application's manifest meta-data and cached in a static field.
 * The passport base URL is taken from ServerUrls.
 */
package com.drabetro.qjwb.common.biz;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabetro.qjwb.BuildInfo;
import com.drabetro.qjwb.url.ServerUrls;

/**
 * 编译环境：渠道、版本、是否测试包，取自 BuildInfo
 */
public final class AppEnvironment {

    /** 渠道号在 AndroidManifest meta-data 中的名字 */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    private static String channel;

    private AppEnvironment() {
    }

    /**
     * 是否是测试包：测试包可以切换服务器环境、打开日志
     */
    public static boolean isTestEnv() {
        return BuildInfo.debugMode;
    }

    /**
     * 渠道号：AndroidManifest 的 meta-data，没有时用 BuildInfo.channelCode
     */
    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object meta = metaData.get(CHANNEL_META_KEY);
                    // String.valueOf turns a non-string meta-data value into text, for example an
                    // integer channel entry.
                    value = meta == null ? null : String.valueOf(meta);
                }
            } catch (PackageManager.NameNotFoundException e) {
                value = null;
            }
            // A missing, null or empty meta-data value falls back to BuildInfo.channelCode; if
            // that is null too, the cache stays empty and the lookup runs again on the next call.
            channel = TextUtils.isEmpty(value) ? BuildInfo.channelCode : value;
        }
        return channel;
    }

    public static String getAppVersion() {
        return BuildInfo.versionName;
    }

    /**
     * 接口的 clientId
     */
    public static String getApiCode() {
        return BuildInfo.clientId;
    }

    /**
     * 通行证服务端地址，与接口服务器同一主机
     */
    public static String getPassportBaseUrl() {
        return ServerUrls.getHostUrl();
    }
}
