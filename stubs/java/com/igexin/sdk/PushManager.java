// Stand-in for the Getui push SDK's PushManager (the SDK is not served by a registry). No push
// server is reached: it keeps what the app registers and whether push is on, and can send no feedback.
// It also plays the push side, which no one else can here: sendMessage and sendThroughVendor send the
// app a message encrypted with the app's push key (its aes_* string resources), as the app's push
// server does, and deliver it as the SDK or the phone maker's channel would on a device.
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /** The channel under which the phone maker's push service shows its notifications. */
    private static final String VENDOR_CHANNEL_ID = "vendor_push";

    private Context context;
    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean pushOn;
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private int sent;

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

    /**
     * The push side sends the app a pass-through message: the text, encrypted, is handed on the main
     * thread to a new instance of the GTIntentService the app registered, as the SDK hands what arrives.
     * False, and nothing arrives, while the app has registered no service or has turned push off.
     */
    public synchronized boolean sendMessage(String text) {
        if (context == null || intentServiceClass == null || !pushOn) {
            return false;
        }
        final GTIntentService service;
        try {
            service = intentServiceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        sent++;
        final Context app = context;
        final GTTransmitMessage message = new GTTransmitMessage(app.getPackageName(), "task-" + sent,
                "message-" + sent, encrypt(app, text).getBytes(StandardCharsets.UTF_8), clientId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.onReceiveMessageData(app, message);
            }
        });
        return true;
    }

    /**
     * The push side sends the app a message through the phone maker's channel, which carries it while
     * the app's own connection is down: the system shows a notification with the title and content, and
     * its tap starts the app's activity for intentAction with the encrypted text in the string extra
     * payloadExtra. False, and nothing shows, when no activity of the app takes intentAction.
     */
    public synchronized boolean sendThroughVendor(Context context, String title, String content,
                                                  String intentAction, String payloadExtra, String text) {
        Context app = context.getApplicationContext();
        Intent open = new Intent(intentAction).setPackage(app.getPackageName());
        open.setComponent(open.resolveActivity(app.getPackageManager()));
        if (open.getComponent() == null) {
            return false;
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(payloadExtra, encrypt(app, text));
        sent++;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(VENDOR_CHANNEL_ID, "Push",
                NotificationManager.IMPORTANCE_DEFAULT));
        int icon = app.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(app, VENDOR_CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, sent, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(VENDOR_CHANNEL_ID, sent, notification);
        return true;
    }

    /** The text as the app's push server sends it: encrypted with the app's aes_* strings, in Base64. */
    private static String encrypt(Context app, String text) {
        Resources res = app.getResources();
        try {
            Cipher cipher = Cipher.getInstance(string(res, app, "aes_transformation"));
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(string(res, app, "aes_key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(string(res, app, "aes_vi").getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("the app's push key does not encrypt", e);
        }
    }

    private static String string(Resources res, Context app, String name) {
        return res.getString(res.getIdentifier(name, "string", app.getPackageName()));
    }
}
