// Stand-in for the Umeng common SDK's UMConfigure. The served com.umeng.umsdk:common fails
// bytecode verification on a JVM, and the statistics service is not rebuilt: set-up is only logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    public static void preInit(Context context, String appKey, String channel) {
        Log.d(TAG, "pre-init for channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init for channel " + channel + ", device type " + deviceType);
    }
}
