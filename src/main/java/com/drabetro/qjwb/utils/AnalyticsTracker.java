/*
 * Static helpers that each send one analytics event at once, plus three that report the current
 * user's login, logout or registration. Page events share one chain: create with a context, an
 * event code, a page label and false, add an event name and optionally a detail or object field,
 * then build and send. The user calls read the id and name from the UserBiz singleton at the
 * moment they run, so they report whatever it holds then.
 */
package com.drabetro.qjwb.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计
 */
public class AnalyticsTracker {

    public static void onAnalyticsStubNoArgs() {

    }

    public static void onAnalyticsStub(String value) {

    }

    /**
     * Does nothing until a value is stored under the ginsightGiuid preference key, because the
     * empty default makes a missing key skip the report. The stored value goes into the map under
     * gxDeviceId, and the device id from AppUtils is passed as both leading arguments.
     */
    public static void reportDeviceId() {
        String deviceId = PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, "");
        if (!TextUtils.isEmpty(deviceId)) {
            String deviceIdUId = AppUtils.getDeviceId();
            Map<String, String> map = new HashMap<>();
            map.put("gxDeviceId", deviceId);
            com.calbedor.ta.TA.trackCustomEvent(deviceIdUId, deviceIdUId, map);
        }
    }

    public static void trackSettingsPage(Context context) {
        Analytics.create(context, "8001", "设置页", false).setEventName("设置-字体").setEventDetail("小/标准/大").build().send();
    }

    public static void trackLoginPage(String type, String pageName) {
        Analytics.create(AppUtils.getContext(), "A0001", "登录页", false).setEventName(pageName).setEventDetail(type).build().send();
    }

    public static void trackLogout(Context context) {
        Analytics.create(context, "A0009", "个人资料页", false).setEventName("用户退出登录").build().send();
    }

    public static void trackMyPage(Context context, String pageName, String event) {
        // Unlike the other page events, the caller supplies the event code here, so the code
        // varies per call while the page label stays fixed.
        Analytics.create(context, event, "我的", false).setEventName(pageName).build().send();
    }

    public static void trackSaveImage(Context context, String created, String id) {
        Analytics.create(context, "A0131", created, false).setEventName("保存图片到本地").setObjectType("C11").build().send();
    }

    /**
     * The list position is sent as the object id and the string argument as the object name.
     */
    public static void trackPointsShareProduct(Context context, int index, String coinProductListBean) {
        Analytics.create(context, "A0022", "积分商城页", false)
                .setEventName("积分商城商品分享").setObjectId(index)
                .setObjectName(coinProductListBean).build().send();
    }

    public static void trackPointsHomeShare(Context context) {
        Analytics.create(context, "A0022", "积分商城页", false).setEventName("积分商城首页分享").build().send();
    }


    public static void trackPointsPage(Context context, String title) {
        Analytics.create(context, "A0022", "积分商城页", false).setEventName(title).build().send();
    }

    public static void trackUserEventD() {
        UserBiz userBiz = UserBiz.getInstance();
        // Appending an empty string turns the numeric id into text; login and logout send the
        // nickname, while registration sends the user name instead.
        Analytics.login(userBiz.getUserId() + "", userBiz.getNickname());
    }

    public static void trackUserEventE() {
        UserBiz userBiz = UserBiz.getInstance();
        Analytics.logout(userBiz.getUserId() + "", userBiz.getNickname());
    }

    public static void trackUserEventF() {
        UserBiz userBiz = UserBiz.getInstance();
        Analytics.register(userBiz.getUserId() + "", userBiz.getUserName());
    }

}
