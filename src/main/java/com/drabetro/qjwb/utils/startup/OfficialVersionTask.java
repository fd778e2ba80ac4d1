/*
 * Startup step that checks whether the installed app passes the integrity check. A genuine app, or
 * an activity that is no longer alive, moves straight to the next task. Otherwise a warning dialog
 * is shown, and the worker advances only when that dialog is dismissed, so startup continues
 * either way.
 */
package com.drabetro.qjwb.utils.startup;

import android.app.Activity;
import android.content.DialogInterface;

import com.drabetro.qjwb.ui.widget.dialog.TipDialog;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.launch.task.LaunchTask;
import com.h24.common.util.AppIntegrityChecker;

public class OfficialVersionTask extends LaunchTask {

    @Override
    public void run() {
        final Activity context = getActivity();
        if (ActivityUtils.isActivityAlive(context)) {
            boolean valid = AppIntegrityChecker.getInstance().isGenuine(context);
            if (valid) {
                getWorker().next();
                return;
            }
            TipDialog dialog = new TipDialog(context);
            dialog.setHintText("警告");
            dialog.setMessage("请前往应用商店下载官方正版应用");
            // Advancing in the dismiss listener keeps later startup tasks waiting until the
            // warning is closed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getWorker().next();
                }
            });
            dialog.show();
        } else {
            getWorker().next();
        }
    }
}
