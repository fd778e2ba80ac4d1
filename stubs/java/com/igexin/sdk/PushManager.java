// Stand-in for the Getui push SDK's PushManager (the SDK is not served by a registry). No push
// server is reached: it keeps what the app registers and whether push is on, and can send no feedback.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean pushOn;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> pushServiceClass) {
        this.context = context.getApplicationContext();
        this.pushServiceClass = pushServiceClass;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }

    /** No push connection exists, so the feedback is never delivered. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
