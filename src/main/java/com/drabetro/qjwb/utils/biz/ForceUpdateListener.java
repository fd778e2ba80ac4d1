/*
 * Handles the confirm button of the forced-update TipDialog. With a non-empty download URL, it
 * requests storage write and read permission and passes a ForceStoragePermissionCallback, which
 * later reads this object's fields to open the download dialog. It then reports onUpdate to the
 * checker's callback.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.text.TextUtils;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.miravik.zj24h.domain.VersionBean;
import com.drabetro.qjwb.ui.widget.dialog.TipDialog;

class ForceUpdateListener implements TipDialog.ClickListener {
    final UpdateChecker updateChecker;
    final VersionBean bean;
    final Activity activity;

    ForceUpdateListener(UpdateChecker updateChecker, VersionBean bean, Activity activity) {
        this.updateChecker = updateChecker;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String downloadUrl = bean.getDownLoadUrl();
        if (!TextUtils.isEmpty(downloadUrl)) {
            PermissionManager.request(
                    activity,
                    new ForceStoragePermissionCallback(this,downloadUrl),
                    Permission.STORAGE_WRITE,
                    Permission.STORAGE_READ);
        }
        // onUpdate fires as soon as the request has been issued, before any permission result, and
        // it also fires when the URL was empty and no request was made.
        if (updateChecker.callback != null) {
            updateChecker.callback.onUpdate();
        }
    }

}
