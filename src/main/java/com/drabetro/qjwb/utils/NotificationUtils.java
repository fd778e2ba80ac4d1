/*
 * Reports whether the user allows this app's notifications and builds the intent for the matching
 * system settings screen. Starting that intent is left to the caller.
 */
package com.drabetro.qjwb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 系统通知开关
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * 系统设置中本应用的通知是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用通知设置页的 Intent
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent;
        // Android 8.0 (O) has a per-app notification settings screen keyed by package name. Older
        // versions fall back to the app details page, which takes the package as a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
