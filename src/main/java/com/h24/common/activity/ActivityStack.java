/*
 * Tracks the app's activities through lifecycle callbacks and exposes lookup and finishing
 * operations over them. Three collections follow the lifecycle: created activities on a stack
 * until destroyed, started ones on a stack until stopped, and resumed ones in a queue until
 * paused. A count of started activities drives foreground and background notifications to
 * registered listeners. init must run first with a context whose application context is an
 * Application, because the callbacks reach the singleton only through the static field and are
 * registered by the constructor.
 */
package com.h24.common.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;

/**
 * 此类用于管理Activity堆栈。
 */
public class ActivityStack {
    private static volatile ActivityStack instance;

    /**
     * Pushed on create and removed on destroy, so insertion order is creation order; the finish
     * methods also remove entries directly.
     */
    private Stack<Activity> createdActivities = new Stack<>();
    private Stack<Activity> startedActivities = new Stack<>();
    /**
     * A queue rather than a stack: offer adds at the tail and peek reads the head, so the oldest
     * still-resumed activity is returned first.
     */
    private Queue<Activity> resumedActivities = new LinkedList<>();
    /**
     * A HashSet, so adding the same listener twice keeps one entry and notifies it once.
     */
    private Set<Listener> listeners = new HashSet<>();

    static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts started-but-not-stopped activities across the app; for example A starts (1,
        // foreground), B starts (2), A stops (1), B stops (0, background).
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            instance.createdActivities.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            instance.startedActivities.push(activity);
            // Only the 0 to 1 transition reports foreground, so moving between activities while
            // one stays started raises no event.
            if (++startedCount == 1) {
                instance.notifyForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            instance.resumedActivities.offer(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            instance.resumedActivities.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            instance.startedActivities.remove(activity);
            // Only the 1 to 0 transition reports background.
            if (--startedCount == 0) {
                instance.notifyBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            instance.createdActivities.remove(activity);
        }
    };

    private ActivityStack(Context context) {
        // Switching to the application context lets lifecycle callbacks be registered app-wide
        // even when an Activity is passed in; without an Application nothing gets registered and
        // the collections stay empty.
        context = context.getApplicationContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private void notifyBackground() {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onBackground();
            }
        }
    }

    private void notifyForeground() {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Double-checked locking on the volatile field, so only the first call creates the instance
     * and registers callbacks; later calls and their contexts are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack(context);
                }
            }
        }
    }


    /**
     * finish all activities in a safe way.
     */
    public void finishAllSafely() {
        // Any exception thrown while finishing is printed and swallowed, so callers never see a
        // failure.
        try {
            finishAllActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * judge if an activity instance of type clazz.
     */
    public boolean hasActivity(Class<? extends Activity> clazz) {
        if (createdActivities != null) {
            for (Activity  activity : createdActivities) {
                // Compares exact classes, so a subclass of clazz does not count as a match.
                if (activity.getClass().equals(clazz)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取栈顶的Activity.
     *
     * @return 如果没有则返回null
     */
    @Nullable
    public Activity getTopActivity(){
        // Falls back from the resumed queue to the top of the started stack, then to the top of
        // the created stack; the empty checks are needed because Stack.peek throws on an empty
        // stack.
        Activity activity = resumedActivities.peek();
        if (activity == null && !startedActivities.empty()) {
            activity = startedActivities.peek();
        }
        if (activity == null && !createdActivities.isEmpty()) {
            activity = createdActivities.peek();
        }
        return activity;
    }

    /**
     * 结束所有同一类型的Activity
     *
     * @param cls Activity class
     */
    public void finishActivities(Class<?> cls) {
        // Iterates over a clone because finishActivity removes from createdActivities, which would
        // otherwise break the iteration.
        Stack<Activity> tmp = (Stack<Activity>) createdActivities.clone();
        for (Activity activity : tmp) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
        tmp.clear();
    }

    /**
     * 结束指定的Activity.
     *
     * @param activity Activity
     */
    public synchronized boolean finishActivity(Activity activity) {
        if (activity != null) {
            // Only an activity that was still tracked gets finished; an untracked or already
            // removed one returns false without calling finish.
            boolean rs = createdActivities.remove(activity);
            if (rs) {
                activity.finish();
                return rs;
            }
        }
        return false;
    }

    /**
     * 除指定Activity之外，结束其他所有Activity
     *
     * @param activity Activity
     */
    public synchronized void finishOtherActivities(Activity activity) {
        for (int i = 0, size = createdActivities.size(); i < size; i++) {
            if (null != createdActivities.get(i) && createdActivities.get(i) != activity) {
                createdActivities.get(i).finish();
            }
        }
        // The stack is rebuilt to hold only the given activity, even if it was never tracked
        // before; the later destroy callbacks then find nothing to remove.
        createdActivities.clear();
        createdActivities.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        for (int i = 0, size = createdActivities.size(); i < size; i++) {
            if (null != createdActivities.get(i)) {
                createdActivities.get(i).finish();
            }
        }
        // Cleared right away instead of waiting for the destroy callbacks, so the count drops to
        // zero immediately.
        createdActivities.clear();
    }

    /**
     * find the first activity of the given class.
     */
    public Activity findActivity(Class<? extends Activity> clazz) {
        if (createdActivities != null) {
            // Iteration runs from the bottom of the stack, so the earliest created match is
            // returned.
            for (Activity activity : createdActivities) {
                if (activity.getClass().equals(clazz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Stack<Activity> getCreatedActivities() {
        // Returns the live stack itself, so changes made by the caller affect this tracker.
        return createdActivities;
    }

    /**
     * 获得应用中存在的Activity数量
     *
     * @return Activity栈中Activity数量
     */
    public synchronized int getActivityCount() {
        return null != createdActivities ? createdActivities.size() : 0;
    }

    public Activity getResumedActivity() {
        return resumedActivities.peek();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onForeground();
        void onBackground();
    }

}
