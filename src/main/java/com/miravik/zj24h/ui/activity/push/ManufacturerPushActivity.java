/*
 * Turns a manufacturer push launch into a click broadcast. The payload extra is passed through
 * RequestSigner.decryptAes, the result is parsed as JSON into a NotificationBean, and that bean
 * goes to NotifyPushReceiver, which handles the click. The activity never shows anything of its
 * own.
 */
package com.miravik.zj24h.ui.activity.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.h24.getui.bean.NotificationBean;
import com.h24.getui.receiver.NotifyPushReceiver;

public class ManufacturerPushActivity extends Activity {

    public static final String  manufacturerPushAction       = "com.drabetro.qiwb.manufacturer.push";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intentReceiver = getIntent();
        String extra = intentReceiver.getStringExtra(ExtraKeys.payloadKey);
        // A missing or empty payload, an empty decrypted string or a failed parse each skip the
        // broadcast.
        if (!TextUtils.isEmpty(extra)) {
            String json = RequestSigner.decryptAes(extra);
            if (!TextUtils.isEmpty(json)) {
                NotificationBean pushInfo = JsonUtils.fromJson(json, NotificationBean.class);
                if (pushInfo != null) {
                    // 交给广播处理推送点击
                    Intent intent = new Intent(this, NotifyPushReceiver.class);
                    // Explicit intent to NotifyPushReceiver; the receiver reads this action and
                    // the push_data extra.
                    intent.setAction("com.drabetro.qiwb.push.click");
                    intent.putExtra("push_data", pushInfo);
                    sendBroadcast(intent);
                }
            }
        }
        // Reached on every path, so the activity closes inside onCreate whether or not a broadcast
        // went out.
        finish();
    }
}
