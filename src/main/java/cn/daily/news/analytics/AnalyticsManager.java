package cn.daily.news.analytics;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbedor.ta.TA;
import com.calbedor.ta.TAConfig;
import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.proguard.SdkContext;

/**
 * Starts the statistics SDK (TA) once at app start. Without an app key given here the SDK reads
 * TA_APPKEY, TA_MPID and TA_URL from the manifest meta-data; without one there at all it stays off
 * and events are dropped.
 */
public class AnalyticsManager {
    private static volatile boolean enabled;

    public static class GsOptions {
        private boolean enabled = true;
        private boolean debug;
        private String userId;
        private String deviceId;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    static boolean isEnabled() {
        return enabled;
    }

    /**
     * @param deviceId device id that events are sent under, in place of the SDK's own
     * @param taUrl    collection server, or null for the manifest's
     * @param taAppKey app key, or null for the manifest's
     * @param taMpId   product id, or null for the manifest's
     */
    public static void initAll(Application application, String channel, String deviceId, String taUrl,
                               String taAppKey, Long taMpId, GsOptions options) {
        enabled = options == null || options.enabled;
        if (!enabled) {
            return;
        }
        TAConfig.Builder builder = TextUtils.isEmpty(taAppKey)
                ? new TAConfig.Builder(application)
                : new TAConfig.Builder(TextUtils.isEmpty(taUrl) ? metaData(application, "TA_URL") : taUrl, taAppKey,
                        taMpId == null ? metaDataLong(application, "TA_MPID") : taMpId);
        if (!TextUtils.isEmpty(channel)) {
            builder.setChannel(channel);
        }
        builder.setDebug(options != null && options.debug);
        TA.init(application, builder.build());
        if (SdkContext.getInstance() != null && !TextUtils.isEmpty(deviceId)) {
            SdkContext.getInstance().setUuid(deviceId);
        }
        // A signed-in user (id above 0) is attributed from the first event on.
        if (options != null && !TextUtils.isEmpty(options.userId) && !"0".equals(options.userId)) {
            TA.getListener().onAccountEvent(TRSAccountEventType.LOGIN,
                    new TRSAccountInfo(options.userId, options.deviceId));
        }
    }

    private static String metaData(Application application, String key) {
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value).trim();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static long metaDataLong(Application application, String key) {
        try {
            return Long.parseLong(metaData(application, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
