/*
 * Caches four user settings in memory behind a lazily created single instance. The constructor
 * reads all four values from PreferencesHelper once; getters return the cached fields, and each
 * setter updates its field before writing the value back. Because preferences are read only in the
 * constructor, a change written to these keys outside the setters is not seen by the getters.
 */
package com.drabetro.qjwb.common.biz;

import com.drabetro.qjwb.storage.PreferencesHelper;

/**
 * 用户设置：字体大小、推送开关、夜间模式、接口错误提示（开发者选项）
 * <p>
 * Kept in the default preferences under the keys that SettingActivity, PostActivity and
 * PushPermissionDialog read directly ("fontsize", "message_push").
 */
public class AppSettings {

    private static final String KEY_FONT_SIZE = "fontsize";
    private static final String KEY_PUSH_ENABLED = "message_push";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_PENDING_SYNC = "toast_api_error";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance
     * published by another thread.
     */
    private static volatile AppSettings instance;

    private float fontSize;
    private boolean pushEnabled;
    private boolean nightMode;
    private boolean pendingSync;

    private AppSettings() {
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        // Defaults apply when a key was never written: scale 1.0, push on, night mode off,
        // pendingSync off.
        fontSize = prefs.getFloat(KEY_FONT_SIZE, 1.0F);
        pushEnabled = prefs.getBoolean(KEY_PUSH_ENABLED, true);
        nightMode = prefs.getBoolean(KEY_NIGHT_MODE, false);
        pendingSync = prefs.getBoolean(KEY_PENDING_SYNC, false);
    }

    /**
     * 首次调用时从 SharedPreferences 读入缓存
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 字体缩放：0.8 小、1.0 标准、1.2 大
     */
    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        // The cached field is set first, so getFontSize returns the new value at once, whatever
        // the progress of the preference write.
        this.fontSize = fontSize;
        PreferencesHelper.getInstance().putValue(KEY_FONT_SIZE, fontSize).apply();
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        PreferencesHelper.getInstance().putValue(KEY_PUSH_ENABLED, pushEnabled).apply();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        PreferencesHelper.getInstance().putValue(KEY_NIGHT_MODE, nightMode).apply();
    }

    /**
     * 开发者选项：接口出错时弹出提示
     */
    public boolean isPendingSync() {
        return pendingSync;
    }

    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
        PreferencesHelper.getInstance().putValue(KEY_PENDING_SYNC, pendingSync).apply();
    }
}
