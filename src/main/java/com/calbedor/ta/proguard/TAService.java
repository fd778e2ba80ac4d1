/*
 * Builds the event recorder, session tracker, shake detector and page timer, and routes each
 * public tracking call to them. The session tracker receives this instance as its callback, so
 * lifecycle events come back through onAction and go on to the recorder and the shake detector.
 * Page starts arrive through onMessage and page ends through onCustomEvent. The page timer pairs
 * them to produce A0010 page-view events. Tracking entry points catch and log their own exceptions
 * instead of throwing.
 */
package com.calbedor.ta.proguard;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.calbedor.ta.ActivityInterceptor;
import com.calbedor.ta.TA;
import com.calbedor.ta.TAConfig;
import com.calbedor.ta.TrackListener;
import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.entity.TRSOperationInfo;
import com.calbedor.ta.entity.TRSPageInfo;
import com.calbedor.ta.proguard.utils.AppUtils;
import com.calbedor.ta.proguard.utils.Logger;

import java.util.Map;

public class TAService implements TrackListener, ActionListener, ConfigListener, LocationListener {

    private SdkListener eventRecorder;

    private SessionTracker sessionTracker;

    private ShakeDetector shakeDetector;

    private PageTimer pageTimer;

    private TAConfig config;

    public TAService(Context context, TAConfig config) throws Exception {
        // Providers.init runs before any component is built. config.isAutoTrack() decides whether
        // the session tracker detects app exits.
        Providers.init(context, config);
        this.config = config;
        eventRecorder = new EventRecorder(context, config);
        sessionTracker = new SessionTracker(context, config.isAutoTrack(), this);
        shakeDetector = new ShakeDetector(config);
        pageTimer = new PageTimer();
        eventRecorder.applyConfig(config);
    }

    /**
     * Throws on the first failed check, in this order: null context, non-main process, non-main
     * thread, null config, empty app key, mpId not above 0.
     */
    public static void validateConfig(Context context, TAConfig config) throws Exception {
        if (context == null) {
            throw new Exception("context == null");
        }

        if (!AppUtils.isMainProcess(context)) {
            throw new Exception("you must init SDK in main process.");
        }

        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new Exception("you must init SDK in main thread.");
        }

        if (config == null) {
            throw new Exception("TAConfigure == null.");
        }

        if (TextUtils.isEmpty(config.getAppKey())) {
            throw new Exception("TA appkey is empty.");
        }

        if (config.getMpId() <= 0) {
            throw new Exception("TA mpId is not available.");
        }
    }

    @Override
    public void onAction(TRSPageInfo appEvent) {
        try {
            eventRecorder.trackPage(appEvent);
            // The recorder gets the event first; if trackPage throws, the shake detector never
            // sees it, and the sensor is not toggled for that event.
            shakeDetector.onAction(appEvent);
        } catch (Exception e) {
            Logger.warn("TAService#onEvent(TRSAppEvent).", e);
        }
    }

    @Override
    public void onConfigUpdated(TAConfig config) {
        try {
            // The stored config is replaced before the components are told, so getConfigure
            // already returns the new one even if a component throws.
            this.config = config;
            this.eventRecorder.onConfigUpdated(config);
            this.shakeDetector.onConfigUpdated(config);
        } catch (Exception e) {
            Logger.warn("TAService#onConfigureChanged()", e);
        }
    }

    @Override
    public void onLocationUpdated(double lat, double lng) {
        try {
            this.eventRecorder.onLocationUpdated(lat, lng);
        } catch (Exception e) {
            Logger.warn("TAService#onLatLngChanged()", e);
        }
    }

    @Override
    public void onMessage(String message) {
        try {
            Logger.debug("on page start: " + message);
            // The message is used as the page name; the page timer ignores empty names.
            pageTimer.onPageStart(message);
        } catch (Exception e) {
            Logger.error("record page start error.", e);
        }
    }

    @Override
    public void onEvent(String action, Map<String, Object> customParams) {
        try {
            if (TextUtils.isEmpty(action)) {
                throw new Exception("event code is empty.");
            }
            EventData appEvent = new EventData();
            appEvent.putParams(customParams);
            appEvent.setTimestamp(System.currentTimeMillis());
            appEvent.setEventCode(action);
            appEvent.setSessionId(sessionTracker.getSessionId());
            // Each event draws the next sequence number, which restarts at 0 whenever an activity
            // starts.
            appEvent.setSequence(sessionTracker.nextEventSeq());
            // 发送页面浏览事件
            if ("A0010".equals(action)) {
                // For page views the page name comes from the se_pt parameter and the duration
                // from se_dur. The referrer is the page most recently ended through onCustomEvent.
                appEvent.setPageName(AppUtils.getString(customParams, "se_pt"));
                appEvent.setReferrer(pageTimer.getCurrentPage());
                eventRecorder.recordWithDuration(appEvent, appEvent.getSafeLong("se_dur"));
                return;
            }
            // 记录自定义事件
            eventRecorder.recordEvent(appEvent);
        } catch (Exception e) {
            Logger.error("MJ record event error.", e);
        }
    }

    @Override
    public void onAccountEvent(TRSAccountEventType type, TRSAccountInfo userAccount) {
        try {
            eventRecorder.trackAccount(type, userAccount);
        } catch (Exception e) {
            Logger.warn("onEvent(TRSAccountEventType, TRSUserAccount)", e);
        }
    }

    public void trackWithExtras(String value, String extraKey, Map<String, String> externalIdMap) {
        try {
            eventRecorder.trackWithExtras(value, extraKey, externalIdMap);
        } catch (Exception e) {
            Logger.warn("setCorrelationWithOthers()", e);
        }
    }

    public void setDeviceInfo(String key, TA.Callback callback) {
        try {
            eventRecorder.trackCallback(key, callback);
        } catch (Exception e) {
            Logger.warn("setSelfDeviceId(String, String)", e);
        }
    }

    @Override
    public void onCustomEvent(String page, Map<String, Object> customParams) {
        try {
            Logger.debug("on page end: " + page);
            // 每当有页面结束事件发生，当前保存的页面信息会删除，并作为一次PV上报。
            PageTimer.PageInfo pageInfo = pageTimer.removePage(page);
            // Null when the page was never started, was empty, or was already ended by an earlier
            // call.
            if (pageInfo == null) {
                Logger.info("onPageEnd get a null pageInfo,  probably not call onPageStart() method.");
                return;
            }
            long timestamp = pageInfo.startTime;
            if (timestamp <= 0) {
                Logger.info("start timestamp is 0.");
                return;
            }
            // Example: a start at 5 000 and an end at 8 500 give 3 500. The event is stamped with
            // the start time, not the end.
            long duration = System.currentTimeMillis() - timestamp;
            EventData pageEvent = new EventData();
            pageEvent.setReferrer(pageInfo.referrer);
            pageEvent.setPageName(page);
            pageEvent.putParams(customParams);
            pageEvent.setEventCode("A0010");
            pageEvent.setSessionId(sessionTracker.getSessionId());
            pageEvent.setTimestamp(timestamp);
            eventRecorder.recordWithDuration(pageEvent, duration);
        } catch (Exception e) {
            Logger.error("record page end error.", e);
        }
    }

    /**
     * Only the operation's duration is read from it; a null operation throws inside the try and is
     * logged.
     */
    public void trackOperation(String eventCode, TRSOperationInfo operation) {
        try {
            EventData event = new EventData();
            event.setEventCode(eventCode);
            event.setTimestamp(System.currentTimeMillis());
            event.setSessionId(sessionTracker.getSessionId());
            event.setSequence(sessionTracker.nextEventSeq());
            eventRecorder.recordWithDuration(event, operation.getDuration());
        } catch (Exception e) {
            Logger.warn("trackOperation()", e);
        }
    }

    public TAConfig getConfigure() {
        return config;
    }

    /**
     * The interceptor can replace lifecycle events before they reach onAction.
     */
    public void setEventListener(ActivityInterceptor listener) {
        if (this.sessionTracker != null) {
            this.sessionTracker.setAppListener(listener);
        }
    }

    public void trackPair(String value, String valueExtra) {
        try {
            eventRecorder.trackPair(value,valueExtra);
        } catch (Exception e) {
            Logger.warn("setSelfDeviceId(String, String)", e);
        }
    }
}
