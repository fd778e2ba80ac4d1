/*
 * Static log facade with two process-wide switches: enabled, changed through setEnabled, gates the
 * body of every message method, and debuggable, which starts true and is replaced by
 * initDebuggable. The message methods take a tag, text or throwable and, when enabled, read
 * debuggable.
 */
package com.obribex.uimode;

import android.content.Context;
import android.content.pm.ApplicationInfo;

final class UiModeLogger {
    private UiModeLogger() {
    }

    /**
     * Starts true, so message methods run their body until setEnabled(false) is called.
     */
    private static boolean enabled = true;
    private static boolean debuggable = true;
    private final static String TAG = "UiMode";

    public static void verbose(String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }


    public static void debug(String tag, String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void info(String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void fatal(String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void trace(String tag, String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    /**
     * A null context keeps the previous value, true by default; any exception while reading the
     * application info sets it to false.
     */
    public static void initDebuggable(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application's flags, so debuggable follows
            // whether the installed app is marked debuggable.
            UiModeLogger.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            UiModeLogger.debuggable = false;
        }
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void setEnabled(boolean enabled) {
        UiModeLogger.enabled = enabled;
    }

    public static void notice(String message) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            boolean debug = debuggable;
        }
    }
}
