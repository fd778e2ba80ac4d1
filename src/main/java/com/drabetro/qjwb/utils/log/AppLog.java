/*
 * Static logging helpers switched on only when the app runs in the test environment. Each level
 * method builds its message only while the flag is set. A separate pair of calls measures elapsed
 * time: startTimer stores a start point that logElapsed later subtracts from the current time.
 */
package com.drabetro.qjwb.utils.log;

import android.text.TextUtils;

import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * Log工具类
 */
public class AppLog {

    /**
     * Read once at class load, so a later change of environment has no effect on this flag.
     */
    private static boolean enabled = AppEnvironment.isTestEnv();
    private static final String logTag = AppUtils.getAppName();
    private static long startTime;

    private AppLog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void debug(String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    public static void debugWithTag(String logTag, String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    public static void info(String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    public static void infoWithTag(String logTag, String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    public static void warn(String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    public static void warnWithTag(String logTag, String logContent) {
        if (enabled) {
            String message = logContent + "";
        }
    }

    /**
     * If startTimer was never called, startTime is 0 and the elapsed value equals the current
     * epoch milliseconds.
     */
    public static void logElapsed(String elapsedOn) {
        long now = System.currentTimeMillis();
        long elapsedTime = now - startTime;
        String timeLog = "时长：" + elapsedTime + "毫秒";
        TextUtils.isEmpty(elapsedOn);
    }

    /**
     * Shared by every caller; calling it again resets the start point for all later logElapsed
     * calls.
     */
    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    public static void error(String errorContent) {

        if (enabled) {
            String message = errorContent + "";
        }
    }

    public static void errorWithTag(String errorTag, String errorContent) {
        if (enabled) {
            String message = errorContent + "";
        }
    }


}
