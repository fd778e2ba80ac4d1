/*
 * Writes debug lines to the system log under the caller's tag, with no switch to turn them off.
 */
package com.calbedor.tasdk.utils;

import android.util.Log;

public class LogUtils {

    public static void TALog(String tag, String message) {
        Log.d(tag, message);
    }
}
