/*
 * Turns a desaturating hardware layer on or off for the decor view of every tracked activity. init
 * registers lifecycle callbacks on the application once. From then on, each created activity joins
 * a set, leaves it on destroy and gets the layer at creation if grayscale is already on.
 * setGrayscale changes the flag and reapplies it to every tracked activity. Activities created
 * before init are never tracked.
 */
package com.h24.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 灰度管理类，该类是全局的，默认情况下，灰度已关闭，适用于所有Acitivity的灰度类
 */
public class GrayscaleManager {
    // 单例holder
    private static class InstanceHolder {
        /**
         * The holder class defers creation until getInstance first runs, and class initialisation
         * ensures a single construction.
         */
        private static final GrayscaleManager INSTANCE = new GrayscaleManager();
    }

    public static GrayscaleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Context context;
    private boolean grayscaleEnabled = false;
    private Set<Activity> activities = new HashSet<>();


    // 每个activity活动的生命周期回调
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            // Passing true skips the clearing branch and invalidate, since a new window has
            // nothing drawn yet.
            applyGrayscale(activity, true);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    public static void init(Context context) {
        GrayscaleManager.getInstance().registerCallbacks(context);
    }

    private GrayscaleManager() {
        // 初始化灰色图层
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        // Field initialisers run before the constructor body, so grayPaint already exists here
        // even though it is declared below.
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    // 灰度画笔，用于Activity的根视图图层
    private final Paint grayPaint = new Paint();

    // 注册所有Activity的生命周期回调监听
    private void registerCallbacks(Context context) {
        // Later calls are ignored once a context is kept; the cast requires the application
        // context to be an Application.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            ((Application) this.context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }


    public boolean isGrayscale() {
        return grayscaleEnabled;
    }

    public void setGrayscale(boolean grayscale) {
        // An unchanged value means no work, so repeated calls never touch views.
        if (this.grayscaleEnabled != grayscale) {
            this.grayscaleEnabled = grayscale;
            // 应用于所有Activity
            for (Activity activity : activities) {
                // Touches views, so it belongs on the UI thread, where the lifecycle callbacks
                // that fill this set also run.
                applyGrayscale(activity, false);
            }
        }
    }

    // 启用灰色图层应用于整个Activity
    private void applyGrayscale(Activity activity, boolean activity_create) {
        View decorView = activity.getWindow().getDecorView();
        if (grayscaleEnabled) {
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        } else {
            if (!activity_create) {
                decorView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        if (!activity_create) {
            decorView.invalidate();
        }
    }
}
