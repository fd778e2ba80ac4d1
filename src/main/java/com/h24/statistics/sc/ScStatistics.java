package com.h24.statistics.sc;

import android.util.Log;

/**
 * Stand-in for the "sc" statistics SDK, which can't be had: events are written to the log instead
 * of being uploaded.
 */
public final class ScStatistics {

    private static final String TAG = "ScStatistics";

    private ScStatistics() {
    }

    public static void track(ScEventBuilder event) {
        if (event != null) {
            Log.d(TAG, event.toString());
        }
    }

    public static void report(ScEventBuilder event) {
        track(event);
    }

    public static void onEvent(ScEventBuilder event) {
        track(event);
    }
}
