/*
 * Listens for a broadcast whose "action" extra matches the GIUID-generated action, ignoring case,
 * and passes the "giuid" extra with the current user id to GiuidReporter.
 */
package com.miravik.zj24h.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miravik.zj24h.common.config.UserManager;
import com.miravik.zj24h.net.task.GiuidReporter;

/**
 * 个推广播接受器
 *
 */

public class GInsightReceiver extends BroadcastReceiver {

    public static final String TAG = GInsightReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // The action is read from an extra, not from Intent.getAction().
        if (action.equalsIgnoreCase("com.getui.gis.action.GIUID_GENERATED")) {
            String giuid = intent.getStringExtra("giuid");
            new GiuidReporter(null).reportGiuid(UserManager.getInstance().getUserId(), giuid);
        }
    }

}
