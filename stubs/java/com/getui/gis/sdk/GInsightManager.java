// Stand-in for the Getui GInsight SDK's GInsightManager (the SDK is not served by a registry).
// The GInsight service that issues device ids is not rebuilt, so init answers with an error.
package com.getui.gis.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.getui.gis.sdk.listener.IGInsightEventListener;

public class GInsightManager {

    private static final GInsightManager INSTANCE = new GInsightManager();

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final IGInsightEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError("GInsight service not available");
            }
        });
    }
}
