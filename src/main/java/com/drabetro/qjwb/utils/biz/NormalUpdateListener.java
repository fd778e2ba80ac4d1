/*
 * Handles both buttons of the optional-update ConfirmDialog. Confirming with a non-empty URL
 * requests storage permission through NormalStoragePermissionCallback and then reports onUpdate.
 * Cancelling reports onCancel. Each report happens only when the UpdateChecker has a callback set.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.text.TextUtils;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.miravik.zj24h.domain.VersionBean;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;

class NormalUpdateListener implements ConfirmDialog.ConfirmListener {
    final UpdateChecker updateChecker;
    final VersionBean bean;
    final Activity activity;

    NormalUpdateListener(UpdateChecker updateChecker, VersionBean bean, Activity activity) {
        this.updateChecker = updateChecker;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String downloadUrl = bean.getDownLoadUrl();
        // A null or empty URL skips the permission request, but the confirm is still reported as
        // an update below.
        if (!TextUtils.isEmpty(downloadUrl)) {
            PermissionManager.request(activity,
                    new NormalStoragePermissionCallback(this, downloadUrl),
                    Permission.STORAGE_WRITE,
                    Permission.STORAGE_READ);
        }
        if (updateChecker.callback != null) {
            updateChecker.callback.onUpdate();
        }
    }

    @Override
    public void onCancel() {
        // Declining the optional update reaches the caller only through this onCancel report.
        if (updateChecker.callback != null) {
            updateChecker.callback.onCancel();
        }
    }

}
