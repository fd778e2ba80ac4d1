// Stand-in for the Umeng analytics MobclickAgent (the served com.umeng.umsdk:common fails bytecode
// verification on a JVM). The statistics service is not rebuilt: events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
