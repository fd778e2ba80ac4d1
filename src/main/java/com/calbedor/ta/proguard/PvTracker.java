/*
 * Keeps a record of app visits in preferences, driven by activity lifecycle callbacks. Each
 * callback builds a fresh VisitState that loads every field from preferences, changes some of them
 * and writes them all back, so the stored values are the only state the callbacks share. A resume
 * more than 30 s after the last pause starts a new visit and raises the open and visit counters,
 * and a pause stamps the visit end. A destroyed task root moves that stamp back 30 s. The
 * openCount and sumVisitCount keys are the same strings SessionTracker uses.
 */
package com.calbedor.ta.proguard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.calbedor.ta.proguard.utils.PrefUtils;

/**
 * Page view manager
 */

public class PvTracker implements Application.ActivityLifecycleCallbacks {

    private final String visitStartKey = "visitStartTimestamp";
    private final String visitEndKey = "visitEndTimestamp";
    private final String startupTimestampKey = "startupTimestamp";
    private final String openCountKey = "openCount";
    private final String startupVisitCountKey = "startupVisiCount";
    private final String sumVisitCountKey = "sumVisitCount";

    private Context appContext;
    private ActionListener eventCallback = null;
    /**
     * Number of activities started and not yet stopped; zero means none is visible.
     */
    private volatile int activityCount;
    public static String moduleName = "PVManager2";

    private class VisitState {

        long visitStartTimestamp;
        long visitEndTimestamp;
        long startupTimestamp;
        int openCount;
        int startupVisitCount;
        int sumVisitCount;

        private VisitState saveState() {
            PrefUtils.putLong(appContext, startupTimestampKey, startupTimestamp);
            PrefUtils.putLong(appContext, visitStartKey, visitStartTimestamp);
            PrefUtils.putLong(appContext, visitEndKey, visitEndTimestamp);
            PrefUtils.putInt(appContext, openCountKey, openCount);
            PrefUtils.putInt(appContext, startupVisitCountKey, startupVisitCount);
            PrefUtils.putInt(appContext, sumVisitCountKey, sumVisitCount);
            return this;
        }

        /**
         * Overwrites every field from preferences. Missing timestamps default to now and missing
         * counts to 0, so with nothing stored the first resume sees a gap near zero and does not
         * count as a new visit.
         */
        private VisitState loadState() {
            long currentTs = System.currentTimeMillis();
            startupTimestamp = PrefUtils.getLong(appContext, startupTimestampKey, currentTs);
            visitStartTimestamp = PrefUtils.getLong(appContext, visitStartKey, currentTs);
            visitEndTimestamp = PrefUtils.getLong(appContext, visitEndKey, currentTs);
            openCount = PrefUtils.getInt(appContext, openCountKey, 0);
            startupVisitCount = PrefUtils.getInt(appContext, startupVisitCountKey, 0);
            sumVisitCount = PrefUtils.getInt(appContext, sumVisitCountKey, 0);
            return this;
        }

        /**
         * Root and non-root activities both count as a new visit only after a gap of more than
         * 30 000 ms since the last pause. A pause at 10 000 and a
         * resume at 45 000 gives 35 000 > 30 000, a new visit.
         */
        private boolean isNewVisit(Activity activity) {
            long timestamp = System.currentTimeMillis();
            return timestamp - visitEndTimestamp > 30 * 1000L;
        }

        boolean isTimedOut(long timestamp, long timeout) {
            return (timestamp - visitStartTimestamp) > timeout;
        }

        boolean onStartRecord(Activity activity) {
            loadState();
            if (isNewVisit(activity)) {
                // 非同一次访问
                return true;
            }
            return false;
        }

        /**
         * Stamps the moment the app last paused an activity; isNewVisit measures the next resume
         * against this value.
         */
        void onPauseRecord(Activity activity) {
            loadState();
            visitEndTimestamp = System.currentTimeMillis();
            saveState();
        }

        void onResumeRecord(Activity activity) {
            loadState();
            long timestamp = System.currentTimeMillis();
            if (isNewVisit(activity)) {
                // 非同一次访问
                openCount++;
                startupTimestamp = timestamp;
                startupVisitCount = 0; //session recorder to init start count
                sumVisitCount++;
                // Another save follows below, and it also writes the reset visit timestamps.
                saveState();
            }
            // Runs on every resume: the visit restarts now, and the end stamp stays cleared until
            // the next pause sets it.
            visitStartTimestamp = timestamp;
            visitEndTimestamp = 0;
            saveState();
        }

        void onVisitEnd() {
            loadState();
            // 认为上一次访问是在30s之前结束的
            visitEndTimestamp -= 30 * 1000L;
            saveState();
        }


        @Override
        public String toString() {
            return "";
        }
    }

    public PvTracker(Context context, ActionListener callback) {
        this.appContext = context;
        this.eventCallback = callback;
        registerCallbacks(context);
    }

    private void registerCallbacks(Context context) {
        if (context == null) {
            return;
        }
        // A null context only skips registration; a context whose application context is not an
        // Application throws ClassCastException here.
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(this);
    }

    public String getSnapshot() {
        return new VisitState().loadState().toString();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Only the first activity to start after all were stopped loads state. The increment
            // sits in finally, so the count stays right even if that step throws.
            if (activityCount == 0) {
                new VisitState().onStartRecord(activity);
            }
        } finally {
            activityCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        new VisitState().onResumeRecord(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        new VisitState().onPauseRecord(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.isTaskRoot()) {
            // new Handler() binds to the calling thread's looper, here the main thread that
            // delivers lifecycle callbacks. Unlike SessionTracker, no flag cancels the delayed
            // shift if another activity starts within the 300 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new VisitState().onVisitEnd();
                }
            }, 300);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
