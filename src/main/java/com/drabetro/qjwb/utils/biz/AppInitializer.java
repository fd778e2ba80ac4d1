/*
 * Starts the app's third-party services at launch. initAll first touches UserBiz so the user
 * singleton exists, then sets up the passport client, Umeng sharing, GInsight, analytics, crash
 * reporting and TalkingData in that fixed order. Crash reporting and analytics read the current
 * user id and the device id when they start. Every initializer except initPassport takes the
 * Application as its context; initPassport uses AppUtils.getContext.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.AnalyticsManager;

import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.ThirdPartyKeys;
import com.drabetro.qjwb.net.request.UpdateClientIdRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.getui.gis.sdk.GInsightManager;
import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

public class AppInitializer {

    public static void initAll(Application application) {

        // Init something before other init.
        UserBiz.getInstance();

        // Init passport
        initPassport();

        initUmeng(application);

        initGetui(application);

        initAnalytics(application);

        initCrashReport(application);

        initTalkingData(application);
    }

    /**
     * Bugly is set up so that only the app's main process uploads crash reports, tagged with
     * device id and channel.
     */
    public static void initCrashReport(Application application) {
        Context context = application;
        // Get the package name in order to verify the context is in the main process.
        //当前进程名称
        String processName = AppUtils.getProcessNameByPid(Process.myPid());
        // You should make sure assigning the work of reporting crash to main process.
        // That will avoid reporting twice when an exception occurs in other processes.
        //是否是默认进程
        boolean isDefaultProcess = processName == null || processName.equals(context.getPackageName());

        // setUploadProcess gets true when the process name is null or equals the package name, so
        // a failed name lookup still counts as the main process.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(isDefaultProcess);
        strategy.setDeviceID(AppUtils.getDeviceId());
        strategy.setAppChannel(AppEnvironment.getChannel(application));
        // The third argument turns on the SDK's debug mode in the test environment.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppEnvironment.isTestEnv(), strategy);

        // The user id is attached once at start-up; nothing here changes it when the user changes.
        CrashReport.setUserId(String.valueOf(UserBiz.getInstance().getUserId()));
    }

    public static void initGetui(final Application application) {
        // Init GInsight
        GInsightManager.getInstance().init(application, new IGInsightEventListener() {
            @Override
            public void onError(String s) {
                Analytics.create(application, "AS0000", "启动页", false).setEventName("设备启动")
                        .setGiuid("-1").build().send();
            }

            // On success the giuid goes to the server along with the invite code, is stored under
            // PrefKeys.ginsightGiuid for other modules, and is then attached to the start-up
            // event.
            @Override
            public void onSuccess(String giuid) {
                // Update GInsight device id to server.
                new UpdateClientIdRequest(null).execute(UserBiz.getInstance().getInviteCode(), giuid);
                // Save for other modules to use.
                PreferencesHelper.getInstance().putValue(PrefKeys.ginsightGiuid, giuid).apply();
                AnalyticsTracker.reportDeviceId();
                Analytics.create(application, "AS0000", "启动页", false).setEventName("设备启动")
                        .setGiuid(giuid).build().send();
            }
        });
    }

    private static void initPassport() {
        // Test builds choose env type 4 with logging on; all other builds choose type 3.
        final boolean DEBUG = AppEnvironment.isTestEnv();

        ZbPassport.init(AppUtils.getContext(), new ZbConfig.Builder()
                .setEnvType(DEBUG ? 4 : 3) // 配置环境
                .setDebug(DEBUG) // 是否开启log
                .setHost(AppEnvironment.getPassportBaseUrl()) // 服务端地址
                .setAppVersion("1.0") // 客户端版本号
                .setClientId(AppEnvironment.getApiCode())
                .setAppUuid("uuid"));
    }

    /**
     * User id and device id are read once here, so analytics starts with whatever UserBiz holds at
     * launch.
     */
    public static void initAnalytics(Application application) {
        AnalyticsManager.GsOptions options = new AnalyticsManager.GsOptions();
        options.setEnabled(true);
        options.setDebug(AppEnvironment.isTestEnv());
        options.setUserId(String.valueOf(UserBiz.getInstance().getUserId()));
        options.setDeviceId(AppUtils.getDeviceId());

        // Channel and device id are passed directly, the three nulls are left unset, and the
        // options object carries the enabled, debug, user and device settings.
        AnalyticsManager.initAll(application,
                AppEnvironment.getChannel(application),
                AppUtils.getDeviceId(),
                null,
                null,
                null,
                options
        );
    }

    /**
     * The CPA SDK gets the share key and the agent gets the push key; agent logging is switched on
     * in every environment.
     */
    public static void initTalkingData(Application application) {
        TalkingDataAppCpa.init(application, ThirdPartyKeys.ShareKeys.getShareKey(), "AppStore");
        TCAgent.LOG_ON = true;
        TCAgent.init(application, ThirdPartyKeys.PushKeys.getPushKey(), "TalkingData");
    }

    /**
     * Sets up Umeng, then each share platform. Every platform shares files through the same
     * FileProvider authority.
     */
    public static void initUmeng(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", AppEnvironment.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, "");

        // Platforms must authorize before user info is fetched from them.
        UMShareAPI.get(application).setShareConfig(new UMShareConfig().isNeedAuthOnGetUserInfo(true));
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.drabetro.qjwb.fileprovider");
        //新浪微博(第三个参数为回调地址)
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setSinaFileProvider("com.drabetro.qjwb.fileprovider");
        //QQ和Qzone
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.drabetro.qjwb.fileprovider");
        //钉钉
        PlatformConfig.setDing("YOUR_DING_APP_ID");
        PlatformConfig.setDingFileProvider("com.drabetro.qjwb.fileprovider");
    }

}
