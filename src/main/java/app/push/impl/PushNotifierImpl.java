/*
 * Turns a push NotificationBean into a system notification whose tap is delivered as a broadcast
 * to NotifyPushReceiver. One process-wide instance holds the application context. show first makes
 * sure the channel exists, then builds the notification, records the time and posts it under a
 * counter id. The id counter, the last post time and the cached NotificationManager are static, so
 * throttling and ids are shared by every post in the process.
 */
package app.push.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.drabetro.qjwb.R;
import com.h24.getui.bean.NotificationBean;
import com.h24.getui.receiver.NotifyPushReceiver;

import app.push.api.PushNotifier;

public class PushNotifierImpl implements PushNotifier {

    public static final String CHANNEL_ID = "channel_id_24h";
    public static final String CHANNEL_NAME = "小时新闻";

    private static NotificationManager notificationManager;
    // 同一进程单例一个即可
    private static volatile PushNotifier instance;
    /**
     * Incremented after each post, so each notification gets a new id and none replaces an earlier
     * one; createClickIntent reads it before the increment, so the intent's request code equals
     * the id the notification is posted under.
     */
    private static int notificationId;

    private Context context;

    /**
     * Uptime of the last post, in SystemClock.uptimeMillis terms, compared against THROTTLE_MS in
     * buildNotification.
     */
    private static long lastNotifyTime;

    /**
     * 两次提醒的时间差，如果时间差小于当前配置，就发送静默通知，防止通知声音连续发出。
     */
    private static final long THROTTLE_MS = 1500L;

    private PushNotifierImpl(Context context) {
        // Keeping the application context means the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field; only the first call's context is used, and
     * later calls ignore their argument.
     */
    public static PushNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (PushNotifierImpl.class) {
                if (instance == null) {
                    instance = new PushNotifierImpl(context);
                }
            }
        }
        return instance;
    }

    private Notification buildNotification(NotificationBean notification) {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(createClickIntent(notification))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                // 应用名下的图标。
                .setSmallIcon(R.mipmap.push)
                // 通知图标。
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent());

        if (notification.isBigTextStyle()) {
            // 显示大的文案。
            b.setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getContent()));
        }

        // Example: with the last post at uptime 10000 and now at 10800, the gap is 800 < 1500, so
        // only lights are used, without default sound or vibration; at 11600 the gap is 1600 and
        // DEFAULT_ALL applies.
        if (SystemClock.uptimeMillis() - lastNotifyTime < THROTTLE_MS) {
            // 间隔时间太短，则发送静默通知
            b.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        } else {
            b.setDefaults(NotificationCompat.DEFAULT_ALL);
        }
        return b.build();
    }

    private PendingIntent createClickIntent(NotificationBean notification) {
        Intent intent = new Intent(context, NotifyPushReceiver.class);
        intent.setAction("com.drabetro.qiwb.push.click");
        intent.putExtra("push_data", notification);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so
        // the extras carry this bean.
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 显示通知信息。
     */
    @Override
    public void show(NotificationBean notification) {
        if (notification == null) {
            return;
        }

        // Runs on every show, because on Android O and later a notification posted to a channel
        // that was never created is not displayed.
        createChannel();

        Notification notify = buildNotification(notification);
        if (notify != null) {
            // The time is stored only after building, so the throttle check in buildNotification
            // compares against the previous post.
            lastNotifyTime = SystemClock.uptimeMillis();
            getNotificationManager().notify(notificationId++, notify);
        }
    }

    @Override
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.YELLOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Creating a channel whose id already exists does not reset settings the user has
            // changed, so calling this on every show keeps the user's choices.
            getNotificationManager().createNotificationChannel(channel);
        }


    }


}
