/*
 * Turns activity lifecycle callbacks into app-level bas_startup, bas_resume and bas_suspend
 * TRSPageInfo events. Each event passes through an optional interceptor before reaching the event
 * callback. A count of started activities marks foreground and background. The first start after a
 * cold start, an exit, or more than 30 s in the background opens a new session with a new start
 * time and open count. The open and total visit counts persist in preferences. getSessionId and
 * nextEventSeq expose the current session so other code can tag custom events.
 */
package com.calbedor.ta.proguard;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.calbedor.ta.ActivityInterceptor;
import com.calbedor.ta.entity.TRSLaunchMode;
import com.calbedor.ta.entity.TRSPageInfo;
import com.calbedor.ta.proguard.utils.AppUtils;
import com.calbedor.ta.proguard.utils.Logger;
import com.calbedor.ta.proguard.utils.PrefUtils;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    private final String sumVisitCountKey = "sumVisitCount";
    private final String openCountKey = "openCount";

    /**
     * A change from 0 to 1 means the app entered the foreground; a drop back to 0 means it went to
     * the background.
     */
    private volatile int runningActivityCount;
    /**
     * True until the first activity start and again after onAppExited; it forces the next
     * foreground entry to be a startup rather than a resume.
     */
    private volatile boolean fromColdStart = true;
    /**
     * A destroyed task root sets this flag and any activity creation clears it; the delayed exit
     * check reads it to tell a real exit from a recreation.
     */
    private volatile boolean taskRootDestroyed = false;

    private Context appContext;
    private TRSLaunchMode launchMode;
    private ActivityInterceptor appListener;
    private ActionListener eventCallback;

    private long sessionStartTime;
    private int openCount;
    private int sessionVisitCount;
    private int sumVisitCount;

    /**
     * Reset to 0 on every activity start and drawn by nextEventSeq for custom events.
     */
    private AtomicInteger eventSeq;
    private volatile long lastForegroundTime;  // 毫秒
    private volatile long lastBackgroundTime;

    private boolean exitCheckEnabled;

    private volatile Handler handler = new Handler();

    SessionTracker(Context context, boolean exitCheckEnabled, ActionListener eventCallback) {
        this.appContext = context.getApplicationContext();
        this.exitCheckEnabled = exitCheckEnabled;

        registerCallbacks(context);

        // The open and total visit counts continue from stored values; the per-session visit count
        // restarts at 0.
        openCount = PrefUtils.getInt(appContext, openCountKey, 0);
        sessionVisitCount = 0;
        sumVisitCount = PrefUtils.getInt(appContext, sumVisitCountKey, 0);

        sessionStartTime = System.currentTimeMillis();
        // Both times equal the construction time. If the first activity starts more than 30 s
        // later, fromBackground is true and the startup is marked FROM_BACKGROUND.
        lastForegroundTime = sessionStartTime;
        lastBackgroundTime = sessionStartTime;
        eventSeq = new AtomicInteger(0);

        this.eventCallback = eventCallback;
    }

    int nextEventSeq() {
        return eventSeq.getAndIncrement();
    }

    private String getActivityName(Activity activity) {
        try {
            ComponentName componentName = activity.getComponentName();
            // Returns the component's short class name, or an empty string if reading it throws.
            return componentName.getShortClassName();
        } catch (Exception e) {
            Logger.warn("getActivityComponentName()", e);
            return "";
        }
    }

    void setAppListener(ActivityInterceptor appListener) {
        this.appListener = appListener;
    }

    /**
     * onAction runs in finally, so the callback still gets the event when the interceptor throws.
     * The interceptor's result replaces the event when it is not null.
     */
    private void dispatchEvent(Activity activity, TRSPageInfo event) {
        Logger.debug("record event---type:" + event.getType() + " launchMode: " + event.getLaunchMode() + " session:" + event.getSessionId());
        try {
            if (null != appListener) {
                TRSPageInfo pageInfo = appListener.intercept(activity, event);
                if (pageInfo != null) {
                    event = pageInfo;
                }
            }
        } catch (Exception e) {
            Logger.warn("catch exception when call ApplicationEventListener#onEvent().", e);
            return;
        } finally {
            if (null != eventCallback) {
                eventCallback.onAction(event);
            }
        }
    }

    private void registerCallbacks(Context context) {
        if (context == null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(this);
    }

    private TRSLaunchMode getLaunchModeFromIntent(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return null;
            }
            // The launch mode travels as a Serializable extra keyed by TRSLaunchMode's simple
            // class name; a value of any other type under that key is ignored.
            Serializable serializable = intent.getSerializableExtra(TRSLaunchMode.class.getSimpleName());
            if (serializable instanceof TRSLaunchMode) {
                return (TRSLaunchMode) serializable;
            }
            return null;
        } catch (Exception e) {
            Logger.warn("getLaunchModeFromActivity()", e);
            return null;
        }
    }

    private void saveOpenCount() {
        openCount++;
        PrefUtils.putInt(appContext, openCountKey, openCount);
    }

    private void incrementVisitCount() {
        sessionVisitCount++;
        sumVisitCount++;
        PrefUtils.putInt(appContext, sumVisitCountKey, sumVisitCount);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        taskRootDestroyed = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Runs on every activity start, before the foreground check, so the id of the startup
            // or resume event already holds the new counts.
            incrementVisitCount();
            eventSeq.set(0);
            lastForegroundTime = System.currentTimeMillis();

            if (runningActivityCount == 0) {
                Logger.debug("app went to foreground");
                // Example: a background stamp at 100 000 and this start at 140 000 give 40 000 >
                // 30 000, so a new session begins even without a cold start.
                boolean fromBackground = isBackgroundTimeout(lastForegroundTime, lastBackgroundTime);
                String activityName = getActivityName(activity);

                // 第一个Activity启动则表示进入前台，可能有启动和恢复两种场景
                if (fromColdStart || fromBackground) {
                    Logger.debug("app launched or run more than 30s in background, should record startup event.");
                    // Runs before getSessionId below, so the new session id carries the raised
                    // open count.
                    saveOpenCount();
                    // 生成新的会话号
                    sessionStartTime = lastForegroundTime;
                    launchMode = fromBackground ? TRSLaunchMode.FROM_BACKGROUND : TRSLaunchMode.DEFAULT;
                    // An explicit launch mode in the starting intent overrides the computed one.
                    TRSLaunchMode mode = getLaunchModeFromIntent(activity);
                    if (mode != null) {
                        launchMode = mode;
                    }
                    dispatchEvent(activity, new TRSPageInfo("bas_startup", launchMode, getSessionId(),
                            lastForegroundTime, activityName, 0L));
                } else {
                    Logger.debug("app resume from background, should record resume event.");
                    dispatchEvent(activity, new TRSPageInfo("bas_resume", launchMode, getSessionId(),
                            lastForegroundTime, activityName, 0L));
                }
            }
        } catch (Exception e) {
            Logger.warn("onActivityStarted error.", e);
        } finally {
            // These steps sit in finally so that a failure above still ends the cold-start phase
            // and counts the activity; otherwise the next stop would not bring the count back to
            // 0.
            fromColdStart = false;
            runningActivityCount++;
        }
    }

    /**
     * Joins the formatted session start time, open count, session visit count, total visit count
     * and device uuid with underscores, for example <time>_3_2_17_<uuid>.
     */
    synchronized String getSessionId() {
        final StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.formatTime(sessionStartTime)).append('_');
        builder.append(openCount).append('_');
        builder.append(sessionVisitCount).append('_');
        builder.append(sumVisitCount).append('_');
        builder.append(SdkContext.getInstance().getUuid());
        return builder.toString();
    }

    private boolean isBackgroundTimeout(long startTs, long endTs) {
        return startTs - endTs > 30 * 1000;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // 最后一个Activity停止时，即app退到后台
            runningActivityCount--;
            if (runningActivityCount == 0) {
                Logger.debug("app went to background");
                lastBackgroundTime = System.currentTimeMillis();
                // The duration runs from the latest activity start, because lastForegroundTime is
                // refreshed on every start and not only on entering the foreground.
                long dur = lastBackgroundTime - lastForegroundTime;
                String activityName = getActivityName(activity);
                dispatchEvent(activity, new TRSPageInfo("bas_suspend", launchMode, getSessionId(),
                        lastBackgroundTime, activityName, dur));
            }
        } catch (Exception e) {
            Logger.warn("onActivityStopped() error.", e);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            if (activity.isTaskRoot()) {
                taskRootDestroyed = true;
                // When exit checking is off, exits are never detected, so fromColdStart stays
                // false after the first start.
                if (!exitCheckEnabled) {
                    return;
                }
                // Waits 300 ms so that a recreated activity, which calls onActivityCreated and
                // clears the flag, is not taken for an exit.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (taskRootDestroyed) {
                            onAppExited();
                        }
                    }
                }, 300);
            }
        } catch (Exception e) {
            Logger.warn("onActivityDestroyed() error.", e);
        }
    }

    private void onAppExited() {
        Logger.debug("there is no living activity, app has exited.");
        // 设置标识，关闭应用后重启，即使访问间隔不超过30s也属于冷启动，条件是后台未被系统杀死。
        fromColdStart = true;
        // Only the per-session visit count is reset; the open and total counts keep growing.
        sessionVisitCount = 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
