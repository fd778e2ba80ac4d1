/*
 * Handles a tap on a push notification by taking the TransmitMsgEntity from the "push_data" extra,
 * opening a screen for it, and then reporting the click through StatisticsUtils.
 */
package com.miravik.zj24h.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.common.manager.ActivityStack;
import com.miravik.zj24h.domain.TransmitMsgEntity;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.io.Serializable;

/**
 * 通知推送的广播接收器
 *
 */

public class NotifyPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Serializable serializable = intent.getSerializableExtra("push_data");

        // A missing extra or one of any other type is dropped: nothing opens and nothing is
        // reported.
        if (serializable == null || !(serializable instanceof TransmitMsgEntity)) {
            return;
        }
        TransmitMsgEntity transmitMsgEntity = (TransmitMsgEntity) serializable;

        Intent nextIntent;
        // With activities on the stack, the article screen opens directly; with none, MainActivity
        // starts and gets the same payload under "push_data".
        if (ActivityStack.getInstance().getCount() > 0) {
            nextIntent = ArticleNavigator.navigate(transmitMsgEntity.getDoctype(), transmitMsgEntity.getArticleId(), "", transmitMsgEntity.getLinkUrl());
        } else {
            nextIntent = new Intent(context, MainActivity.class).putExtra("push_data", serializable);
        }


        // A receiver context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(nextIntent);

        // 推送点击上报
        StatisticsUtils.reportClick(transmitMsgEntity);
    }

}
