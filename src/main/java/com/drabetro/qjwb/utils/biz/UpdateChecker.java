/*
 * Checks the server for a newer app version and leads the user into downloading it. checkUpdate
 * sends the installed version name through CheckVersionRequest. If an update exists,
 * showUpdateDialog puts a non-cancelable TipDialog (forced update) or a ConfirmDialog (optional
 * update) on the top activity. Each dialog's listener requests storage permission, which leads to
 * showDownloadDialog. The optional UpdateCallback hears onCancel when no dialog results and
 * onUpdate when the user accepts. Call setSilent and setCallback before checkUpdate, because the
 * response handler reads them when it arrives.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.qjwb.R;
import com.miravik.zj24h.domain.VersionBean;
import com.drabetro.qjwb.net.request.CheckVersionRequest;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.DownloadDialogFragment;
import com.drabetro.qjwb.ui.widget.dialog.TipDialog;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.compat.ActivityUtils;

public class UpdateChecker {

    /**
     * Kept across calls so a repeated check can dismiss a still-showing dialog of the same kind
     * before building its replacement.
     */
    private ConfirmDialog normalDialog;
    private TipDialog forceDialog;
    /**
     * When true, only the no-new-version toast is suppressed; onCancel still fires.
     */
    private boolean silent = false;
    /**
     * Package-visible so both update listeners can report the user's choice through it.
     */
    UpdateCallback callback;

    /**
     * Instances come from create(), which returns this object so setters can be chained.
     */
    private UpdateChecker() {
    }

    public static UpdateChecker create() {
        return new UpdateChecker();
    }

    private void showUpdateDialog(VersionBean bean, Activity activity) {
        // getIsForce() == 1 selects the forced path. Any other value, for example 0, gets the
        // optional dialog with a cancel button.
        if (bean.getIsForce() == 1) {
            // 强制更新
            if (forceDialog != null && forceDialog.isShowing() && ActivityUtils.isActivityAlive(activity)) {
                // The old dialog is dismissed only while the activity is alive; it is replaced by
                // a new one for this bean either way.
                forceDialog.dismiss();
            }
            forceDialog = new TipDialog(activity);
            forceDialog.setHintText(AppUtils.getAppName() + "v" + bean.getNewVersion() + "版");
            String content = bean.getDescription();
            // An empty description falls back to a generic prompt, centred. A supplied description
            // is left-aligned instead.
            if (TextUtils.isEmpty(content)) {
                content = "发现新版本，是否更新？";
                forceDialog.setMessageGravity(Gravity.CENTER);
            } else {
                forceDialog.setMessageGravity(Gravity.LEFT);
            }
            forceDialog.setMessage(content);
            forceDialog.setTitle("立即更新");
            // Non-cancelable, so the back key and outside taps cannot close the forced-update
            // prompt.
            forceDialog.setCancelable(false);

            forceDialog.setListener(new ForceUpdateListener(this, bean, activity));
            // The show is skipped on a finishing or destroyed activity, and then no callback fires
            // at all.
            if (ActivityUtils.isActivityAlive(activity)) {
                forceDialog.show();
            }
        } else {
            if (normalDialog != null && normalDialog.isShowing() && ActivityUtils.isActivityAlive(activity)) {
                normalDialog.dismiss();
            }
            normalDialog = new ConfirmDialog(activity);
            normalDialog.setSubtitle(AppUtils.getAppName() + "v" + bean.getNewVersion() + "版");
            String content = bean.getDescription();
            if (TextUtils.isEmpty(content)) {
                content = "发现新版本，是否更新？";
                normalDialog.setMessageGravity(Gravity.CENTER);
            } else {
                normalDialog.setMessageGravity(Gravity.LEFT);
            }
            normalDialog.setMessageText(content);
            normalDialog.setCancelText("取消");
            normalDialog.setConfirmText("立即更新");
            normalDialog.setListener(new NormalUpdateListener(this, bean, activity));
            if (ActivityUtils.isActivityAlive(activity)) {
                normalDialog.show();
            }
        }

    }

    public void checkUpdate() {
        // The installed version name is passed to execute as the request argument.
        final String version = AppUtils.getVersionName();
        new CheckVersionRequest(new BaseApiCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                // A failed result, or a success whose getHasUpdate() is not 1, is handled the same
                // way: onCancel, plus a no-new-version toast unless silent.
                if (versionBean.isSucceed()) {
                    if (versionBean.getHasUpdate() == 1) {
                        // Whatever activity is on top when the response arrives hosts the dialog.
                        // If there is none, nothing is shown and no callback fires.
                        Activity topActivity = ActivityStack.getInstance().getTopActivity();
                        if (topActivity != null) {
                            showUpdateDialog(versionBean, topActivity);
                        }
                    } else {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        if (!silent) {
                            ToastUtils.showShortToast(AppUtils.getContext(), AppUtils.getString(R.string.error_no_new_version));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onCancel();
                    }
                    if (!silent) {
                        ToastUtils.showShortToast(AppUtils.getContext(), AppUtils.getString(R.string.error_no_new_version));
                    }
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                // Request errors only report onCancel, with no toast even when not silent.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).execute(version);
    }

    public UpdateChecker setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public UpdateChecker setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface UpdateCallback {
        void onCancel();

        void onUpdate();
    }

    /**
     * Called by both permission callbacks after storage access is granted. The URL is trimmed
     * before it is handed to the download fragment.
     */
    final void showDownloadDialog(FragmentActivity activity, String url) {
        DownloadDialogFragment dialog = new DownloadDialogFragment();
        dialog.setDownloadUrl(url.trim());
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "DownloadDialogFragment");
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, as can happen when a permission result arrives late. Such an add may be lost if
        // the activity is restored.
        ft.commitAllowingStateLoss();
    }

}
