/*
 * Receives callbacks from the push SDK's intent service: it stores the client id in UserManager,
 * routes command results by action value, and turns transmitted payloads into notifications.
 * onReceiveMessageData acknowledges each message, parses the payload as JSON into a
 * TransmitMsgEntity, and for message type 1 builds a click PendingIntent with createClickIntent
 * and posts it with showNotification. The static notificationId is shared by both steps: it is
 * first the PendingIntent request code and then the notification id, and it is incremented after
 * each post.
 */
package com.miravik.zj24h.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;

import app.push.impl.PushNotifierImpl;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.config.UserManager;
import com.miravik.zj24h.domain.TransmitMsgEntity;
import com.miravik.zj24h.utils.JsonUtils;
import com.miravik.zj24h.utils.StatisticsUtils;

public class GeTuiIntentService extends GTIntentService {

    /**
     * Static, so ids keep rising across service instances in the same process; each notification
     * gets a fresh id and does not replace an earlier one.
     */
    public static int notificationId = 0;

    // 消息连续到达时只亮灯，不再响铃震动
    private static long lastNotifyTime;

    private void logFeedback(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskId = feedbackCmdMsg.getTaskId();
        String actionId = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        switch (Integer.valueOf(code)) {
            default:
                break;
        }
    }

    private void sendHandlerMessage(String s, int i) {
        Message msg = Message.obtain();
        msg.what = i;
        msg.obj = s;
    }

    private void saveTransmitMsg(TransmitMsgEntity transmitMsgEntity) {
        StatisticsUtils.saveMessage(transmitMsgEntity);
    }

    public PendingIntent createClickIntent(TransmitMsgEntity transmitMsgEntity) {
        if (transmitMsgEntity == null) {
            return null;
        }

        // Tapping the notification sends this broadcast rather than opening an activity; the
        // entity travels under "push_data", the key NotifyPushReceiver reads.
        Intent intent = new Intent("com.drabetro.qiwb.push.click");
        intent.putExtra("push_data", transmitMsgEntity);
        // The request code is the id the notification is about to get, so each posted notification
        // keeps its own PendingIntent; FLAG_CANCEL_CURRENT replaces any older one with the same
        // code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return pendingIntent;
    }

    public void showNotification(TransmitMsgEntity transmitMsgEntity, PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return;
        }

        if (transmitMsgEntity != null) {
            saveTransmitMsg(transmitMsgEntity);
        }

        PushNotifierImpl.getInstance(this).createChannel();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), PushNotifierImpl.CHANNEL_ID);
        mBuilder.setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.push)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(transmitMsgEntity.getTitle())
                .setContentText(transmitMsgEntity.getSummary());

        // Example: a message at uptime 10000 ms after one at 9000 ms is 1000 ms apart, under 1500,
        // so it only lights; one at 12000 ms gets sound, vibration and lights.
        if (SystemClock.uptimeMillis() - lastNotifyTime < 1500) {
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
        }

        // Updated on every post, quiet ones included, so a steady stream less than 1500 ms apart
        // stays silent.
        lastNotifyTime = SystemClock.uptimeMillis();

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationId++, mBuilder.build());
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        UserManager.getInstance().saveClientId(clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        int action = gtCmdMessage.getAction();
        // Action 10009 is cast to a tag-setting result and 10006 to a feedback message; any other
        // action is ignored.
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) gtCmdMessage);
        } else if (action == 10006) {
            logFeedback((FeedbackCmdMessage) gtCmdMessage);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String cid = gtTransmitMessage.getClientId();

        // The acknowledgement is sent before the payload is checked, so messages with no payload
        // or an unparseable one are acknowledged too.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload != null) {
            // Decoded with the platform default charset.
            String data = new String(payload);

            sendHandlerMessage(data, 0);

            try {
                TransmitMsgEntity transmitMsgEntity = JsonUtils.fromJson(data, TransmitMsgEntity.class);
                // Only message type 1 produces a notification; a parse failure is caught and
                // printed without rethrowing.
                if (transmitMsgEntity.getMessageType() == 1) {
                    PendingIntent pendingIntent = createClickIntent(transmitMsgEntity);
                    showNotification(transmitMsgEntity, pendingIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
