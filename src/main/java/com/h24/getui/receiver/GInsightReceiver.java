package com.h24.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabetro.qjwb.api.request.GiuidReportRequest;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.constant.SpKey;
import com.drabetro.qjwb.db.SettingManager;
import com.drabetro.qjwb.utils.AppUtils;

public class GInsightReceiver extends BroadcastReceiver {
    public static final String TAG = "GInsightReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action comes in as an extra, not as the intent's own action, and is matched ignoring
        // case.
        if ("com.getui.gis.action.GIUID_GENERATED".equalsIgnoreCase(intent.getStringExtra("action"))) {
            String giuid = intent.getStringExtra("giuid");
            // giuid is null if the extra is absent. It is still reported and stored.
            new GiuidReportRequest(null).execute(new Object[]{UserBiz.getInstance().getUserId(), giuid});
            // commit() writes synchronously, so the new value is stored before notifyGiuidChanged
            // runs.
            SettingManager.getInstance().put(SpKey.GIUID, (Object) giuid).commit();
            AppUtils.notifyGiuidChanged();
        }
    }
}
