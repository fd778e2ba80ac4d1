/*
 * Checks whether the current user has a bound phone number and, if not, sends them to
 * BindingPhoneActivity. Both check methods first store the listener in the field and in SoftCache
 * under "bind_phone", then call onBindSuccess at once when a phone exists. checkBind opens the
 * activity straight from the ActivityStack top activity. checkBindWithDialog first shows a confirm
 * dialog: confirming opens the activity and cancelling calls onBindFailed. setMessage must be
 * called before checkBindWithDialog for its text to appear.
 */
package com.drabetro.qjwb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.h24.common.activity.ActivityStack;
import com.h24.me.activity.BindingPhoneActivity;

import java.io.Serializable;

public class BindingPhoneHelper {

    private Context context;
    private String message;

    public interface OnBindListener extends Serializable {
        void onBindSuccess();

        void onBindFailed();
    }

    private OnBindListener bindListener;

    private BindingPhoneHelper(Context context) {
        this.context = context;
    }

    public static BindingPhoneHelper create(Context context) {
        return new BindingPhoneHelper(context);
    }

    public boolean isBindPhone() {
        return UserBiz.getInstance().hasPhone();
    }

    /**
     * One callback serves every dialog this instance shows. onCancel reads the bindListener field
     * at click time, so a later check call on the same instance changes which listener gets
     * onBindFailed.
     */
    ConfirmDialog.ConfirmListener dialogCallback = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onConfirm() {
            // This top activity comes from AppUtils, not from ActivityStack as in checkBind.
            Activity topActivity = AppUtils.getTopActivity();
            Intent intent = new Intent(AppUtils.getApp(), BindingPhoneActivity.class);
            topActivity.startActivity(intent);
        }

        @Override
        public void onCancel() {
            if (bindListener != null) {
                bindListener.onBindFailed();
            }
        }
    };

    public OnBindListener getBindListener() {
        return bindListener;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Locks only this instance; create returns a new helper each time, so separate helpers do not
     * block each other.
     */
    public synchronized void checkBind(OnBindListener listener) {
        bindListener = listener;
        // The cache write comes before the phone check, so it happens even when a phone is already
        // bound or the listener is null.
        SoftCache.getInstance().put("bind_phone", bindListener);
        if (isBindPhone()) {
            if (listener != null) {
                listener.onBindSuccess();
            }
        } else {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            // With no top activity nothing is opened, and the listener is not called.
            if (topActivity != null) {
                Intent intent = new Intent(AppUtils.getApp(), BindingPhoneActivity.class);
                topActivity.startActivity(intent);
            }
        }
    }

    public synchronized void checkBindWithDialog(OnBindListener listener) {
        bindListener = listener;
        SoftCache.getInstance().put("bind_phone", bindListener);
        if (isBindPhone()) {
            if (listener != null) {
                listener.onBindSuccess();
            }
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            // Back presses and outside taps cannot close the dialog, so it ends only through its
            // confirm or cancel button.
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            // A null message is shown as an empty string.
            confirmDialog.setSubtitle(AppUtils.getString(R.string.bind_dialog_title))
                    .setConfirmText(AppUtils.getString(R.string.bind_btn_ok))
                    .setMessageText(message == null ? "" : message)
                    .setListener(dialogCallback)
                    .show();
        }
    }

    public BindingPhoneHelper setMessage(String message) {
        this.message = message;
        return this;
    }
}
