/*
 * Keeps one floating audio control and places it on whichever activity is in the foreground. init
 * registers activity lifecycle callbacks once. Each resume, and each pause of the activity last
 * seen resumed, asks tryShow to attach the shared view to the activity then in front. tryShow
 * attaches only to activities that implement PlayableCheck and report isPlayable() as false, so
 * screens returning true keep the control off.
 */
package com.h24.audio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.activity.ActivityStack;

public class AudioFloatManager {
    private static AudioFloatView instance;

    /**
     * Created lazily on the first call with the application context, so a single view instance
     * moves between activities instead of one per screen.
     */
    public static AudioFloatView getInstance() {
        if (instance == null) {
            instance = new AudioFloatView(AppUtils.getContext());
        }
        return instance;
    }

    private static boolean init;

    /**
     * The static flag turns later calls into no-ops, so the player manager is initialized and the
     * callbacks registered only once.
     */
    public static void init(Context context) {
        if (init) return;
        init = true;
        AudioPlayerManager.init(context);
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            Activity current;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
                tryShow(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Only the pause of the activity last seen resumed counts; the stack's resumed
                // activity, if there is one, then gets a chance to show the control.
                if (current == activity) {
                    current = null;
                    Activity resumed = ActivityStack.getInstance().getResumedActivity();
                    if (resumed != null) {
                        tryShow(resumed);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 尝试在页面上显示音频悬浮控件
     *
     * @return 显示结果
     */
    private static boolean tryShow(Activity activity) {
        if (activity instanceof PlayableCheck && !((PlayableCheck) activity).isPlayable()) {
            return getInstance().attachTo(activity);
        }
        return false;
    }
    /**
     * With no resumed activity the null fails the instanceof test in tryShow, so this returns
     * false.
     */
    public static boolean showOnCurrentActivity() {
        return tryShow(ActivityStack.getInstance().getResumedActivity());
    }
}
