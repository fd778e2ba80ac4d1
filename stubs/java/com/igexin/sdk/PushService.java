// Stand-in for the Getui push SDK's PushService (the SDK is not served by a registry): the
// service that would hold the push connection; with no push server it binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
