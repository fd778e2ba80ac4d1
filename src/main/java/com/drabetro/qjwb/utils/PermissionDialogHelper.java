/*
 * Shows a two-button confirm dialog whose confirm action opens the system app-details settings
 * screen for this package, so the user can grant permissions there. Both public methods use the
 * same private builder, one with a fixed message.
 */
package com.drabetro.qjwb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;

public class PermissionDialogHelper {

    public static void showPermissionRequiredDialog(Context context) {
        showSettingsDialog(context, "需要开启权限才能使用此功能");
    }

    public static void showDialogWithMessage(Context context, String message) {
        showSettingsDialog(context, message);
    }

    private static void showSettingsDialog(Context context, String message) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessageText(message);
        dialog.setCancelText("取消");
        dialog.setConfirmText("设置");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The app-details settings action expects a package: URI naming the app whose
                // screen to open.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }
}
