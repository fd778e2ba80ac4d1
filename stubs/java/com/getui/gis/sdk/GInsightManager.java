// Stand-in for the Getui GInsight SDK's GInsightManager (the SDK is not served by a registry).
// No GInsight service is reached: init makes the device's id (giuid) here, once per install, answers
// it to the listener and announces it to the app's receiver, as the SDK does once it has the id. The
// announcement's action ends in the app id Getui gives the app; here that is the app's package name.
package com.getui.gis.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.getui.gis.sdk.listener.IGInsightEventListener;

import java.util.UUID;

public class GInsightManager {

    private static final GInsightManager INSTANCE = new GInsightManager();

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final IGInsightEventListener listener) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String giuid = giuid(app);
                listener.onSuccess(giuid);
                app.sendBroadcast(new Intent("com.getui.gis.action." + app.getPackageName())
                        .setPackage(app.getPackageName())
                        .putExtra("action", "com.getui.gis.action.GIUID_GENERATED")
                        .putExtra("giuid", giuid));
            }
        });
    }

    /** The id made on the first init of this install and kept for the later ones. */
    private static String giuid(Context app) {
        SharedPreferences store = app.getSharedPreferences("getui_gis", Context.MODE_PRIVATE);
        String giuid = store.getString("giuid", null);
        if (giuid == null) {
            giuid = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("giuid", giuid).apply();
        }
        return giuid;
    }
}
