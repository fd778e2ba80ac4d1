// Stand-in for the Getui push SDK's GTIntentService (the SDK is not served by a registry): the
// service to which the SDK hands the client id, messages and command results it receives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    /** A notification shown by the push SDK itself needs nothing from the app by default. */
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /** A click on a notification shown by the push SDK needs nothing from the app by default. */
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
