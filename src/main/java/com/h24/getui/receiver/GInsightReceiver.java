/*
 * Reacts to a broadcast announcing a newly generated device identifier. It sends the identifier,
 * with the current user id, through GiuidReportRequest, stores it in preferences, then starts the
 * device-id analytics report. Broadcasts with any other action extra are ignored.
 */
package com.h24.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabetro.qjwb.api.request.GiuidReportRequest;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.AnalyticsTracker;

public class GInsightReceiver extends BroadcastReceiver {
    public static final String TAG = "GInsightReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equalsIgnoreCase on the literal turns a missing action extra into a non-match
        // instead of a NullPointerException.
        if ("com.getui.gis.action.GIUID_GENERATED".equalsIgnoreCase(intent.getStringExtra("action"))) {
            String giuid = intent.getStringExtra("giuid");
            new GiuidReportRequest(null).execute(new Object[]{UserBiz.getInstance().getUserId(), giuid});
            // commit(false) writes synchronously, so the new value is stored before
            // reportDeviceId reads it.
            PreferencesHelper.getInstance().putValue(PrefKeys.ginsightGiuid, giuid).commit(false);
            AnalyticsTracker.reportDeviceId();
        }
    }
}
