// Stand-in for the TalkingData ad-tracking TalkingDataAppCpa (the SDK is not served by a
// registry). The tracking service is not rebuilt: set-up is only logged.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channel) {
        Log.d("TalkingDataAppCpa", "init for channel " + channel);
    }
}
