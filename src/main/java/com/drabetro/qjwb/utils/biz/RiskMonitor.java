/*
 * Starts the WatchMan SDK at most once per process, with sensor and APK collection turned off and
 * the key given earlier to setAppKey.
 */
package com.drabetro.qjwb.utils.biz;

import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;

/**
 * Initializes the NetEase WatchMan SDK once.
 */
public final class RiskMonitor {

    private static String appKey;
    /**
     * Checked outside the lock as a fast path and checked again inside it, so concurrent callers
     * start the SDK only once.
     */
    private static boolean initialized;

    // 参见WatchMan的使用流程,
    public static void initWatchMan() {

        if (initialized)
            return;

        synchronized (RiskMonitor.class) {
            if (initialized)
                return;

            WatchManConf conf = new WatchManConf();
            conf.setCollectSensor(false);
            conf.setCollectApk(false);

            WatchMan.init(AppUtils.getContext(), appKey, conf, new InitCallback() {
                @Override
                public void onResult(int code, String msg) {
                    String result = "code:" + code + " msg:" + msg;
                }
            });

            // The flag is set as soon as init is called, not when the callback reports a result,
            // so a failed start is not retried.
            initialized = true;
        }
    }

    /**
     * Must be called before initWatchMan; once the SDK is started, changing the key has no effect.
     */
    public static void setAppKey(String appKey) {
        RiskMonitor.appKey = appKey;
    }
}
