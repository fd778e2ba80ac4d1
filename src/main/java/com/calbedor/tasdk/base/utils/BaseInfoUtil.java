/*
 * Collects device and app facts through one context: screen size, language, app name and version,
 * a time zone label, a root check and a stored random id. Each getter reads the system when it is
 * called. The id is the exception: it is made once and kept in the "tasdk" preferences file.
 */
package com.calbedor.tasdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device and app facts reported with each record.
 */
public class BaseInfoUtil {
    private static final String PREFS = "tasdk";
    private static final String KEY_UUID = "uuid";
    private final Context mContext;

    public BaseInfoUtil(Context context) {
        // Keeps the application context when there is one, so an activity passed in is not held.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Screen height and width in pixels, as text: {height, width}.
     */
    public String[] getWidthAndHight() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Index 0 is the height and index 1 the width; a 1080x1920 portrait screen gives {"1920",
        // "1080"}.
        return new String[]{String.valueOf(metrics.heightPixels), String.valueOf(metrics.widthPixels)};
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getApplicationName() {
        ApplicationInfo info = mContext.getApplicationInfo();
        return String.valueOf(mContext.getPackageManager().getApplicationLabel(info));
    }

    public String getVersionName() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The zone's offset from GMT, e.g. "GMT+08:00".
     */
    public String getTimeZone() {
        // false asks for the standard-time name, so the label does not change when daylight saving
        // time starts.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Whether an su binary is present.
     */
    public boolean isRoot() {
        // "su" is appended to each directory; one existing file is enough, and it is never run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A random id made on first use and kept in the app's preferences.
     */
    public String getOnly() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // Only a missing key creates a new id; once stored, the same id is returned on later
        // calls.
        if (uuid == null) {
            // The hyphens are kept, so the id is 36 characters long.
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
