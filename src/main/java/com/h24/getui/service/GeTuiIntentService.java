/*
 * Receives Getui push SDK callbacks. The client id from the SDK is stored through
 * UserBiz.setInviteCode. A transmitted message is acknowledged to the SDK with a feedback message,
 * then its payload is decrypted, parsed from JSON into a NotificationBean and shown as a big-text
 * notification. Command results are cast to set-tag or feedback messages depending on their action
 * code. The other callbacks do nothing.
 */
package com.h24.getui.service;

import android.content.Context;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.h24.getui.bean.NotificationBean;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import app.push.impl.PushNotifierImpl;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        UserBiz.getInstance().setInviteCode(clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        msg.getClientId();
        // Feedback is sent before the payload is handled, so a message is acknowledged even if
        // decrypting or parsing later fails.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // The bytes are decoded with the platform default charset and passed to
            // RequestSigner.decryptAes before JSON parsing.
            String payloadData = RequestSigner.decryptAes(new String(payload));

            try {
                // Parse errors and a failing show call are printed and dropped, so one bad message
                // does not stop later ones.
                NotificationBean notificationBean = JsonUtils.fromJson(payloadData, NotificationBean.class);
                if (null != notificationBean) {
                    // Every notification from this path is shown in big-text style.
                    notificationBean.setBigTextStyle(true);
                    PushNotifierImpl.getInstance(context).show(notificationBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // The action code decides which message subclass the command is cast to; other codes are
        // ignored.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            logSetTag((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            logFeedback((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    private void logFeedback(FeedbackCmdMessage cmdMessage) {
        cmdMessage.getAppid();
        cmdMessage.getTaskId();
        cmdMessage.getActionId();
        cmdMessage.getResult();
        cmdMessage.getTimeStamp();
        cmdMessage.getClientId();
    }

    private void logSetTag(SetTagCmdMessage cmdMessage) {
        cmdMessage.getSn();
        String code = cmdMessage.getCode();
        Integer.valueOf(code).intValue();
    }
}
