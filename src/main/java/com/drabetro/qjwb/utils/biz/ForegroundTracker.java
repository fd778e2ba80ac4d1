/*
 * Turns activity start and stop callbacks into app-wide foreground and background events. register
 * hooks the singleton's lifecycle callbacks into the Application. The callbacks count started
 * activities and notify every listener when the count goes from zero to one, or back to zero.
 * Listeners sit in a HashSet, so adding the same one twice keeps one entry.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ForegroundTracker {
    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    private volatile static ForegroundTracker instance;

    private Set<ForegroundListener> listeners = new HashSet<>();

    public interface ForegroundListener {
        void onForeground(int activityCount);

        void onBackground(int activityCount);
    }

    private ForegroundTracker() {

    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (ForegroundTracker.class) {
                if (instance == null) {
                    instance = new ForegroundTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Call once: each call registers the same callbacks again, and every start and stop would then
     * be counted twice.
     */
    public static void register(Context mContext) {
        if (mContext.getApplicationContext() instanceof Application) {
            ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance().lifecycleCallbacks);
        }
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counting started rather than resumed activities keeps the count above zero while moving
        // between two of the app's activities, because the next one starts before the previous one
        // stops.
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;

            if (startedCount == 1 && listeners != null) {
                for (ForegroundListener foregroundListener : listeners) {
                    foregroundListener.onForeground(startedCount);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;

            if (startedCount == 0 && listeners != null) {
                for (ForegroundListener foregroundListener : listeners) {
                    foregroundListener.onBackground(startedCount);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }
}
