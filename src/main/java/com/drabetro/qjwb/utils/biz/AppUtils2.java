package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.qjwb.common.base.App;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.h24.common.activity.ActivityStack;
import com.h24.ice.bean.AnswerBean;

import java.util.LinkedList;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that use the App passed to setApp. Methods that call getContext() or
 * getMainHandler() throw NullPointerException before setApp runs; only getAppName checks for this.
 */
public class AppUtils2 {

    private static App app;

    private AppUtils2() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Divides by scaledDensity, so the result includes the user's font scale. It is not rounded.
     */
    public static float pxToSp(float pxValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * On the main thread the runnable runs at once, before this returns. From any other thread it
     * is posted and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    /**
     * Walks the whole subtree breadth-first with a queue instead of recursion, so deep view trees
     * do not grow the call stack. Null children are skipped.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        Queue<View> queue = new LinkedList<View>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v != null) {
                v.setEnabled(enabled);
                if (v instanceof ViewGroup) {
                    ViewGroup root = (ViewGroup) v;
                    for (int i = 0, len = root.getChildCount(); i < len; i++) {
                        queue.add(root.getChildAt(i));
                    }
                }
            }
        }
    }

    /**
     * Hidden first so that a row that gets no date does not keep an earlier visible state. The
     * first two rows always show a time, and a date of 0 falls back to now. Later rows show a time
     * only for welcome items or when more than 60 s have passed since the previous item.
     */
    public static void bindAnswerDate(TextView tvDate, int position, AnswerBean itemData) {
        String nowDate = TimeFormatUtils.formatNewsTime(System.currentTimeMillis());
        tvDate.setVisibility(View.GONE);
        if (itemData == null) {
            return;
        }
        if (position <= 1) {//第一个、第二个默认显示时间
            tvDate.setVisibility(View.VISIBLE);
            long date = itemData.getDate();
            if (date != 0) {
                tvDate.setText(TimeFormatUtils.formatNewsTime(date));
            } else {
                tvDate.setText(nowDate);
            }
        } else {
            long date = itemData.getDate();
            long previousDate = itemData.getPreviousDate();
            if (itemData.isFromIceWelcome() || date - previousDate > 60 * 1000) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(TimeFormatUtils.formatNewsTime(date));
            }
        }
    }

    public static void showSoftKeyboard(View focusView) {
        focusView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    public static int spToPx(float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * find() matches anywhere in the input, so a run of 11 digits starting with 1 inside longer
     * text also passes.
     */
    public static boolean isPhoneNumber(CharSequence str) {
        String REGEX_PHONE = "1[0-9]{10}";
        Matcher matcher = Pattern.compile(REGEX_PHONE).matcher(str);
        return matcher.find();
    }

    /**
     * Result is rounded to the nearest pixel. For example, 10 dp at density 3.0 gives 30 px.
     */
    public static int dpToPx(float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * 获取前台Activity
     *
     * @return 前台Activity
     */
    @Nullable
    public static Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public static App getApp() {
        return AppUtils2.app;
    }

    public static String getAppName() {

        String appName = "";
        if (getContext() != null){
            PackageManager packageManager = getContext().getPackageManager();
            appName = getContext().getApplicationInfo().loadLabel(packageManager).toString();
        }

        return appName;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Returns the light colour in night mode, otherwise the dark one.
     */
    public static int getColorForMode(int darkSubColor, int lightSubColor) {
        if (AppSettings.getInstance().isNightMode()) {
            return getColor(lightSubColor);
        } else {
            return getColor(darkSubColor);
        }
    }

    public static ColorStateList getColorStateList2(int resId) {
        return getResources2().getColorStateList(resId);
    }

    public static Context getContext() {
        return AppUtils2.app;
    }

    public static int getDimensionPixelSize2(int resId) {
        return getResources2().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable2(int resId) {
        return getResources2().getDrawable(resId);
    }

    public static Handler getMainHandler() {
        return AppUtils2.app.getHandler();
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    /**
     * getRealSize includes the system bar areas. Taking the max makes the result the same in
     * either orientation.
     */
    public static int getScreenLongSide() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return Math.max(point.x, point.y);
    }

    public static int getScreenShortSide() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return Math.min(point.x, point.y);
    }

    /**
     * Looks up the framework dimen by name; returns 0 if it is not found.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources2().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static boolean hideSoftKeyboard(View focusView) {
        focusView.clearFocus();
        return ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * Inflated with no parent, so the layout params on the XML root are not applied.
     */
    public static View inflateLayout(int layoutResId) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    public static View inflateLayoutInGroup(
            int layoutResId, ViewGroup root, boolean attachToRoot) {
        // Prefers the parent's context so that its theme is used, and falls back to the
        // application context.
        if (root != null && root.getContext() != null) {
            return LayoutInflater.from(root.getContext()).inflate(layoutResId, root, attachToRoot);
        }
        return LayoutInflater.from(getContext()).inflate(layoutResId, root, attachToRoot);
    }

    public static void setApp(App app) {
        AppUtils2.app = app;
    }

    /* Handler related utils */

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean postDelayedToMainThread(Runnable runnable, long delayMillis) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean postToMainThread(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    public static float pxToDp(int pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }
}
