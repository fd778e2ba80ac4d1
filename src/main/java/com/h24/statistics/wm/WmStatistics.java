package com.h24.statistics.wm;

import android.util.Log;

import com.h24.statistics.wm.entity.WmEvent;

/**
 * Stand-in for the app's own ("wm") statistics service, which can't be had: events are written to
 * the log instead of being uploaded.
 */
public final class WmStatistics {

    private static final String TAG = "WmStatistics";

    private WmStatistics() {
    }

    public static void track(WmEvent event) {
        if (event != null) {
            Log.d(TAG, event.toString());
        }
    }

    public static void report(WmEvent event) {
        track(event);
    }

    public static void onEvent(WmEvent event) {
        track(event);
    }
}
