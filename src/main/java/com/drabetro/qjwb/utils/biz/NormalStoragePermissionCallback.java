/*
 * Handles the storage-permission result for an optional update, in the same way as the forced
 * flow. A grant opens the download dialog for the stored URL on the listener's activity. A denial
 * shows a message saying storage access is required to download the update.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obribex.permission.callback.DefaultPermissionCallback;
import com.drabetro.qjwb.utils.PermissionDialogHelper;

/**
 * Describe: 可选更新权限回调
 */
class NormalStoragePermissionCallback extends DefaultPermissionCallback {
    final NormalUpdateListener listener;
    final String downloadUrl;

    NormalStoragePermissionCallback(NormalUpdateListener listener, String downloadUrl) {
        this.listener = listener;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onGranted(boolean isSingleIntent) {
        // An activity that is not a FragmentActivity has no support fragment manager, so the grant
        // is ignored there.
        Activity activity = listener.activity;
        if (activity instanceof FragmentActivity) {
            listener.updateChecker.showDownloadDialog((FragmentActivity) activity, downloadUrl);
        }
    }

    @Override
    public void onDeniedNotify() {
        PermissionDialogHelper.showDialogWithMessage(listener.activity, "需要开启存储权限才能下载更新包");
    }
}
