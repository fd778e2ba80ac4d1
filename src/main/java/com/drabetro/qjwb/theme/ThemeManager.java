/*
 * Applies the stored day or night choice as AppCompat's default night mode. The setting is read on
 * the calling thread, and only the mode switch is posted to the main looper. The class holds no
 * state and cannot be instantiated.
 */
package com.drabetro.qjwb.theme;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.drabetro.qjwb.common.biz.AppSettings;

/**
 * 换肤：按用户设置切换日间/夜间主题
 */
public final class ThemeManager {

    private ThemeManager() {
    }

    /**
     * 可在后台线程调用：读取设置后在主线程切换主题
     */
    public static void init(Context context) {
        // The setting is read here, on the caller's thread, into a final local that the posted
        // Runnable captures.
        final int mode = AppSettings.getInstance().isNightMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // Posting is asynchronous, so the new mode takes effect on a later main-loop pass, even
        // when init itself runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppCompatDelegate.setDefaultNightMode(mode);
            }
        });
    }
}
