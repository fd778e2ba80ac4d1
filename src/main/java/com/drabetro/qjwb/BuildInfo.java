/*
 * Holds fixed build settings as static final constants: boolean switches, a build type, a version
 * number and name, and a set of string values that other classes read by name.
 */
package com.drabetro.qjwb;

public final class BuildInfo {

    public static final boolean debugMode = false;

    public static final String channelCode = "";
    public static final String buildType = "release";
    /**
     * These are compile-time constants, so classes that read them embed the values, and changing
     * one means rebuilding every class that reads it.
     */
    public static final int versionCode = 731;
    public static final String versionName = "7.3.1";
    public static final boolean logEnabled = false;
    public static final String apiKey = "";
    public static final String apiSecret = "";
    public static final boolean analyticsEnabled = false;
    public static final String appId = "";
    public static final String clientId = "";
    public static final String pushToken = "";
    public static final String shareKey = "";
    public static final String shareSecret = "";
    public static final String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    public static final String mapKey = "";
    public static final String uploadToken = "";
    public static final String cdnHost = "";
}
