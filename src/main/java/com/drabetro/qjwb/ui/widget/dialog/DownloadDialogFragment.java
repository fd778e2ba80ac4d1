/*
 * A dialog that shows download progress for a new install package and starts the install when the
 * download finishes. The URL is set by the caller before showing the dialog and is kept across
 * recreation in the saved state. onViewCreated hands a listener to the ApkDownloader singleton and
 * starts the download. Progress updates fill the bar and text. Success dismisses the dialog and
 * opens the installer; failure shows a toast and dismisses.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.io.File;

/**
 * 新版本安装包下载进度，下载完成后打开安装
 */
public class DownloadDialogFragment extends DialogFragment {

    /**
     * These three views are assigned by the binding object created in onCreateView, not by this
     * class.
     */
    TextView tvTitle;
    ProgressBar progressBar;
    TextView tvProgress;

    private String downloadUrl;

    public void setDownloadUrl(String url) {
        downloadUrl = url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the framework builds a new instance with no URL, so the saved one is
        // restored. A URL already set through the setter takes precedence.
        if (savedInstanceState != null && downloadUrl == null) {
            downloadUrl = savedInstanceState.getString("download_url");
        }
        // Back presses and outside touches do not close the dialog; only the download listener's
        // success or error dismisses it.
        setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null URL is saved as null and comes back as null.
        outState.putString("download_url", downloadUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        // Binds the layout's views to the fields above. The binding object itself is not kept.
        new DownloadDialogFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set on the shared downloader before downloadDefault starts, so every
        // callback of this download reaches this dialog.
        ApkDownloader.getInstance().setListener(new ApkDownloader.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                // dismissAllowingStateLoss does not throw if the callback arrives after the state
                // was saved. The dialog is closed before the installer opens.
                dismissAllowingStateLoss();
                AppUtils.installApk(new File(path));
            }

            @Override
            public void onError(String message) {
                // Uses the view captured from onViewCreated for its context, since the dialog is
                // dismissed right after.
                ToastUtils.showShortToast(view.getContext(), "下载失败");
                dismissAllowingStateLoss();
            }

            @Override
            public void onProgress(int progress) {
                // Progress is applied only once the binding has set the bar. tvProgress is assumed
                // to be bound together with it.
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    // progress is shown as a percentage, so 42 becomes "42%".
                    tvProgress.setText(progress + "%");
                }
            }
        }).downloadDefault(downloadUrl);
    }
}
