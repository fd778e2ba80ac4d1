/*
 * Sets up process-wide state when the application starts, but only in the app's main process.
 * Screen dimensions, the activity stack, grayscale handling, the network layer and analytics
 * pre-initialisation run on the main thread, while theme, settings, database, player layer
 * factories and image loading are prepared on a background thread. A second background thread runs
 * the full initialiser only once the stored privacy flag is false. Other classes read the shared
 * Handler, the screen sides and the window insets kept here, and BaseBottomDialog and BaseFragment
 * both reach this object through AppUtils.getApp.
 */
package com.drabetro.qjwb.common.base;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;

import androidx.multidex.MultiDexApplication;

import com.obribex.player.PlayerManager;
import com.obribex.player.ui.controls.CompletionControl;
import com.obribex.player.ui.controls.EmptyControl;
import com.obribex.player.ui.controls.MobileNetworkControl;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.theme.ThemeManager;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.dao.DaoSessionProvider;
import com.drabetro.qjwb.player.layer.CompletionLayerFactory;
import com.drabetro.qjwb.player.layer.MobileNetworkLayerFactory;
import com.drabetro.qjwb.player.layer.TitleLayerFactory;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppInitializer;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ForegroundTracker;
import com.drabetro.qjwb.utils.biz.RiskMonitor;
import com.h24.audio.AudioFloatManager;
import com.h24.common.GrayscaleManager;
import com.h24.common.activity.ActivityStack;
import com.h24.common.request.config.ErrorHandler;
import com.h24.common.request.config.HttpClientFactory;
import com.h24.common.request.config.JsonConverter;
import com.h24.common.request.config.LoginCheckInterceptor;
import com.h24.common.request.config.ResponseHandler;
import com.h24.common.request.config.UrlResolver;
import app.network.request.ApiConfig;
import app.network.request.NetworkHelper;
import com.umeng.commonsdk.UMConfigure;
import com.bumptech.glide.Glide;

/**
 * Application
 */
public class App extends MultiDexApplication {

    /**
     * Created in onCreate on the main thread, so it posts to the main looper; it is null before
     * onCreate runs.
     */
    private Handler handler;
    private String channel;
    private WindowInsets windowInsets;
    /**
     * Owned copy of the window insets: setInsetsRect copies values into it and getInsetsRect hands
     * out a fresh copy each time, so callers never share this instance.
     */
    private Rect insetsRect;
    /**
     * 手机分辨率的短边
     */
    public int shortSide;
    /**
     * 手机分辨率的长边
     */
    public int longSide;

    private boolean mainProcess;

    public Handler getHandler() {
        return handler;
    }

    public Rect getInsetsRect() {
        if (insetsRect == null) {
            return null;
        }
        Rect newRect = new Rect();
        newRect.set(insetsRect);
        return newRect;
    }

    public WindowInsets getWindowInsets() {
        return windowInsets;
    }

    public void setInsetsRect(Rect rect) {
        if (insetsRect == null) {
            insetsRect = new Rect();
        }
        insetsRect.set(rect);
    }

    public void setWindowInsets(WindowInsets insets) {
        this.windowInsets = insets;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        RiskMonitor.setAppKey("");
        //判断是否是主进程
        mainProcess = TextUtils.equals(getPackageName(), AppUtils.getCurrentProcessName(this));
        // Secondary processes started for the same package fail this test and skip all of the
        // setup below.
        if (mainProcess) {
            // 计算屏幕长短边
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Example: a 1080x2340 screen gives shortSide 1080 and longSide 2340 in either
            // orientation; BaseBottomDialog sizes its centred dialogs from shortSide.
            shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            // Must run before the background thread starts, because initOnBackground reads the
            // application back through AppUtils.getApp().
            AppUtils.setApp(this);
            ActivityStack.init(this);
            GrayscaleManager.init(this);
            //初始化网络请求
            NetworkHelper.init(this, ApiConfig.newBuilder()
                    .setNetworkClient(new UrlResolver())
                    .addInterceptor(new LoginCheckInterceptor())
                    .setLogger(new HttpClientFactory())
                    .setHeaderSource(new ResponseHandler())
                    .setCacheStore(new ErrorHandler())
                    .setJsonParser(new JsonConverter()));
            //获取渠道code
            channel = AppEnvironment.getChannel(this);
            // Runs concurrently with the rest of onCreate, so main-thread code cannot assume the
            // theme, settings, database or player factories are ready when onCreate returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initOnBackground();
                }
            }).start();
            ForegroundTracker.register(this);
            //友盟预初始化
            UMConfigure.preInit(this, "", AppEnvironment.getChannel(this));
            // The flag defaults to true when unset, so on a first launch the full initialiser is
            // skipped here and runs only once the flag has been stored as false.
            if (!PreferencesHelper.getInstance().getBoolean(PrefKeys.showPrivacy, true)) {
                //隐私申明已同意时在后台初始化
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AppInitializer.initAll(App.this);
                    }
                }).start();
            }
            AudioFloatManager.init(this);
        }
    }

    /**
     * 后台执行的一些初始化操作
     */
    private void initOnBackground() {
        //换肤
        ThemeManager.init(AppUtils.getApp());
        //缓存数据
        AppSettings.getInstance();
        //数据库
        DaoSessionProvider.initSession(this);
        //播放器注册布局
        PlayerManager.registerFactory(MobileNetworkControl.class, new MobileNetworkLayerFactory());
        // Each control class is mapped to the factory that builds its layer; these registrations
        // happen off the main thread, after the theme and database steps.
        PlayerManager.registerFactory(CompletionControl.class, new CompletionLayerFactory());
        PlayerManager.registerFactory(EmptyControl.class, new TitleLayerFactory());

        //初始化glide
        Glide.with(this).load("");
    }
}
