/*
 * A confirm dialog that asks the user to allow push notifications and opens a settings screen on
 * confirm. show() does nothing when system notifications are enabled and the app's own
 * "message_push" preference is on, which defaults to true. Confirm opens the app's SettingActivity
 * when that preference is off, and otherwise opens the system notification settings.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.NotificationUtils;
import com.h24.me.activity.SettingActivity;

public class PushPermissionDialog extends ConfirmDialog {
    public PushPermissionDialog(Context context) {
        super(context);
        setSubtitle("请允许推送");
        setMessageText("打开消息通知\n可以及时接收小编的回复");
        setMessageGravity(Gravity.CENTER);
        setCancelText("取消");
        setConfirmText("设置");
        setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = null;
                if (!PreferencesHelper.getInstance().getBoolean("message_push", true)) {
                    // 关闭该应用的消息推送选项
                    intent = new Intent(getContext(), SettingActivity.class);
                } else {
                    // 关闭所有应用的消息推送选项
                    intent = NotificationUtils.getNotificationSettingsIntent(getContext());
                }
                getContext().startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void show() {
        // Both conditions must hold to skip showing, so the dialog appears if either the system or
        // the app-level switch is off.
        if (NotificationUtils.areNotificationsEnabled(getContext()) && PreferencesHelper.getInstance().getBoolean("message_push", true)) {
            return;
        }
        super.show();
    }

}
