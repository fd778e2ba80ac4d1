/*
 * Handles a WebView download request in three steps: it asks the user to confirm, requests storage
 * write permission, then routes the URL by its file extension. URLs whose path ends in an "apk"
 * extension, in any case, go to DownloadService through startService. Every other URL is fetched
 * by ApkDownloader into the app download directory, with toasts for start, failure and success. A
 * denied permission shows the permission-required dialog, and cancelling the confirmation does
 * nothing.
 */
package com.drabetro.qjwb.ui.widget.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.download.DownloadService;

public class WebDownloadListener implements DownloadListener {
    /**
     * Shared by the dialog, the toasts, the permission request and the service start.
     */
    Context context;

    public WebDownloadListener(Context context) {
        this.context = context;
    }

    final void startDownload(String url) {
        // Only the intent built from the URL is sent here; progress and results are left to the
        // service, and no toast is shown.
        context.startService(DownloadService.newIntent(url));
    }

    final void downloadFile(String url) {
        ToastUtils.showShortToast(context, "下载中");
        // The shared downloader is set up on each call with the save directory and a listener that
        // reports only errors and success through toasts; progress updates are ignored.
        ApkDownloader.getInstance().setSaveDir(AppDirs.getDownloadDir()).setListener(new ApkDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(context, "下载失败");
            }

            @Override
            public void onSuccess(String name) {
                ToastUtils.showShortToast(context, "下载成功，文件位置：" + name);
            }
        }).downloadDefault(url);
    }

    public String getFileExtension(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                int index = path.lastIndexOf("/");
                String fileName = path.substring(index + 1);
                int i = fileName.lastIndexOf(".");
                return fileName.substring(i + 1);
            }
        }
        return null;
    }

    @Override
    public void onDownloadStart(String downUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessageText("是否下载文件?");
        dialog.setCancelText("取消");
        dialog.setConfirmText("下载");

        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PermissionManager.requestPermissions(context,
                        new DefaultPermissionCallback() {
                            @Override
                            public void onGranted(boolean once) {
                                // apk 交给下载服务处理，其它文件直接下载
                                String ext = getFileExtension(downUrl);
                                // equalsIgnoreCase is false for a null extension, so URLs without
                                // a path go to downloadFile.
                                if ("apk".equalsIgnoreCase(ext)) {
                                    startDownload(downUrl);
                                } else {
                                    downloadFile(downUrl);
                                }
                            }

                            @Override
                            public void onDeniedNotify() {
                                PermissionDialogHelper.showPermissionRequiredDialog(context);
                            }
                        }, Permission.STORAGE_WRITE);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
}
