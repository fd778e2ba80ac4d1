// Stand-in for the TalkingData analytics TCAgent (the SDK is not served by a registry). The
// statistics service is not rebuilt: set-up is only logged, when LOG_ON asks for logs.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static boolean LOG_ON = false;

    public static void init(Context context, String appId, String channel) {
        if (LOG_ON) {
            Log.d("TCAgent", "init for channel " + channel);
        }
    }
}
