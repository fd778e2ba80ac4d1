package com.drabetro.qjwb.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.AppUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计
 */
public class AnalyticsTracker {

    /**
     * Both stubs have empty bodies, so calling them has no effect.
     */
    public static void onAnalyticsStubNoArgs() {

    }

    public static void onAnalyticsStub(String value) {

    }

    /**
     * Nothing is reported unless a non-empty value is stored under ginsightGiuid. The same
     * AppUtils.getDeviceId value goes in both of the first two arguments.
     */
    public static void reportDeviceId() {
        String deviceId = PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, "");
        if (!TextUtils.isEmpty(deviceId)) {
            String deviceIdUId = AppUtils.getDeviceId();
            Map<String, String> map = new HashMap<>();
            map.put("gxDeviceId", deviceId);
            com.calbedor.ta.f_2.l(deviceIdUId, deviceIdUId, map);
        }
    }

    public static void trackSettingsPage(Context context) {
        Analytics.a(context, "8001", "设置页", false).c0("设置-字体").p("小/标准/大").w().g();
    }

    public static void trackLoginPage(String type, String pageName) {
        Analytics.a(AppUtils2.getContext(), "A0001", "登录页", false).c0(pageName).p(type).w().g();
    }

    public static void trackLogout(Context context) {
        Analytics.a(context, "A0009", "个人资料页", false).c0("用户退出登录").w().g();
    }

    public static void trackMyPage(Context context, String pageName, String event) {
        Analytics.a(context, event, "我的", false).c0(pageName).w().g();
    }

    /**
     * The caller's created value takes the slot where the other methods pass a fixed page name.
     */
    public static void trackSaveImage(Context context, String created, String id) {
        Analytics.a(context, "A0131", created, false).c0("保存图片到本地").o0("C11").w().g();
    }

    public static void trackPointsShareProduct(Context context, int index, String coinProductListBean) {
        Analytics.a(context, "A0022", "积分商城页", false)
                .c0("积分商城商品分享").l0(index)
                .n0(coinProductListBean).w()
                .g();
    }

    public static void trackPointsHomeShare(Context context) {
        Analytics.a(context, "A0022", "积分商城页", false).c0("积分商城首页分享").w().g();
    }


    public static void trackPointsPage(Context context, String title) {
        Analytics.a(context, "A0022", "积分商城页", false).c0(title).w().g();
    }

    public static void trackUserEventD() {
        UserBiz userBiz = UserBiz.getInstance();
        // Appending "" turns the user id into a string. trackUserEventF passes getUserName where D
        // and E pass getNickname.
        Analytics.d(userBiz.getUserId() + "", userBiz.getNickname());
    }

    public static void trackUserEventE() {
        UserBiz userBiz = UserBiz.getInstance();
        Analytics.e(userBiz.getUserId() + "", userBiz.getNickname());
    }

    public static void trackUserEventF() {
        UserBiz userBiz = UserBiz.getInstance();
        Analytics.f(userBiz.getUserId() + "", userBiz.getUserName());
    }

}
