/*
 * Runs the comment-input flow as a bottom sheet. show builds the fragment with its Args, and
 * onCreateDialog returns a CommentInputDialog bound to those Args. The input dialog reports back
 * through a LoadCallback: onError stores its string as the comment text, which then goes through
 * login (ZBLoginActivity and onActivityResult) or straight to phone binding before submitComment
 * checks its length and hands it to the caller's CommentSubmitListener with a CommentCallback.
 * That callback hides the loading dialog and passes results to handleResult, which clears the
 * input, shows a toast and notifies the host activity; onDone closes both dialogs.
 */
package com.h24.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.LoadCallback;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.h24.comment.input.CommentInputDialog;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ActivityUtils;
import com.h24.me.activity.txz.ZBLoginActivity;
import network.callback.DetailedCallback;

/**
 * 评论对话框
 */
public class CommentDialogFragment extends BottomSheetDialogFragment {
    /**
     * The same object onCreateDialog returns as this fragment's dialog; handleResult and onDone
     * reach it through this field.
     */
    private CommentInputDialog inputDialog;
    /**
     * Text handed over by the input dialog's onError; submitComment and handleResult read it
     * later, after login or phone binding may have run.
     */
    private String content;
    /**
     * Kept as a plain field and not in the arguments bundle; submitComment sends nothing while it
     * is null.
     */
    private CommentSubmitListener listener;

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    /**
     * Request code for the login screen started from onError; onActivityResult matches it.
     */
    public static final int REQUEST_CODE_LOGIN = 103;

    /**
     * 显示
     */
    @Nullable
    public static DialogFragment show(Args args, CommentSubmitListener listener) {
        // The top activity is cast to FragmentActivity below, and its support fragment manager
        // hosts the dialog.
        Activity activity = AppUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("fragment_args", args);

        commentDialogFragment.setArguments(bundle);
        commentDialogFragment.setListener(listener);
        // Any exception from show, including a failed cast, is dropped and null is returned, so
        // callers get null both here and when no activity exists.
        try {
            commentDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "CommentSubmitDialogFragment");
            return commentDialogFragment;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 显示Loading
     */
    private void showLoading() {
        // Skips showing while the fragment is not added or its activity is not alive.
        if (!ActivityUtils.isFragmentAdded(this) || !ActivityUtils.isActivityAlive(getActivity())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setMessage(AppUtils.getString(R.string.commenting));
        }
        loadingDialog.show();
    }

    /**
     * 绑定手机号后提交评论
     */
    private void startPhoneBinding() {
        // On bind success the comment is submitted; on failure a centred failure toast is shown
        // and nothing is sent.
        BindingPhoneHelper.create(getActivity()).setMessage(AppUtils.getString(R.string.bind_comment_msg)).checkBindWithDialog(new BindingPhoneHelper.OnBindListener() {
            @Override
            public void onBindFailed() {
                ToastUtils.showCenterToast(getContext(), AppUtils.getString(R.string.comment_fail), R.mipmap.fail);
            }

            @Override
            public void onBindSuccess() {
                submitComment();
            }
        });
    }

    /**
     * 隐藏Loading
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 处理结果
     */
    private void handleResult(BaseInnerData data) {
        // Example: a succeeded result with points 0 gets the success toast; with nonzero points
        // the toast is skipped, but the input is still cleared and the host still notified.
        if (data.isSucceed()) {
            // 清除输入
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.clearInput();
            }
            // 成功
            if (data.getPoints() == 0) {
                ToastUtils.showCenterToast(getContext(), AppUtils.getString(R.string.comment_success), R.mipmap.success);
            }
            // 通知页面评论成功
            if (getContext() instanceof CommentListener) {
                ((CommentListener) getContext()).onReply(content);
            } else if (getContext() instanceof ReportListener) {
                ((ReportListener) getContext()).onFailure(content);
            }
        } else {
            ToastUtils.showShortToast(getContext(), data.getResultMsg());
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // 校验
        if (content.length() < 4) {
            // Texts shorter than 4 characters, such as "abc", stop here with a hint toast, before
            // any loading or listener call.
            ToastUtils.showResourceToast(getContext(), R.string.tip_comment_number);
            return;
        }

        // Loading is shown before the listener runs, and the CommentCallback's methods are what
        // hide it.
        showLoading();

        if (listener != null) {
            listener.onSubmit(content, new CommentCallback());
        }
    }

    /**
     * 评论回调
     */
    public class CommentCallback implements DetailedCallback<BaseInnerData> {

        @Override
        public void onSuccess(BaseInnerData data) {
            // The result is handled before loading is hidden.
            handleResult(data);
            hideLoading();
        }

        @Override
        public void onError(String msg, int code) {
            // The error message is shown as a short toast and the input dialog stays as it is.
            ToastUtils.showShortToast(getContext(), msg);
            hideLoading();
        }

        @Override
        public void onCancel() {
            hideLoading();
        }

    }

    /**
     * 设置监听
     */
    void setListener(CommentSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // Any exception from the dismissal is caught and ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a login that returns RESULT_LOGIN_SUCCESS moves on to phone binding; any other
        // result ends the flow without submitting.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == ZBLoginActivity.RESULT_LOGIN_SUCCESS) {
            startPhoneBinding();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built fresh each time the dialog is created, replacing the inputDialog field.
        inputDialog = new CommentInputDialog(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            Args args = bundle.getParcelable("fragment_args");

            // If the bundle has no "fragment_args" entry, getParcelable yields null and that is
            // what bindArgs receives.
            inputDialog.bindArgs(args);
        }
        inputDialog.setListener(new LoadCallback() {
            @Override
            public void onDone() {
                // Closes the loading dialog, then the input dialog, then this fragment, skipping
                // the fragment dismissal while the activity is finishing.
                hideLoading();
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(String msg) {
                content = msg;

                // Logged-in users go straight to phone binding; others go to login first and
                // continue in onActivityResult.
                if (UserBiz.getInstance().isLoginSession()) {
                    startPhoneBinding();
                } else {
                    Intent intent = new Intent(getActivity(), ZBLoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }
            }
        });
        return inputDialog;
    }

    /**
     * Parcelable holder for the reply-to nickname, the reply-to-reporter flag and the maximum text
     * length; setters return this so calls can be chained.
     */
    public static class Args implements Parcelable {

        /**
         * 回复给（昵称）
         */
        String toNickName;
        /**
         * 回复记者
         */
        boolean isReplyReporter;

        /**
         * 评论最大长度
         */
        int textMaxLength;

        public int getTextMaxLength() {
            return textMaxLength;
        }

        public String getToNickName() {
            return toNickName;
        }

        public boolean isReplyReporter() {
            return isReplyReporter;
        }

        public Args setReplyReporter(boolean replyReporter) {
            isReplyReporter = replyReporter;
            return this;
        }

        public Args setTextMaxLength(int textMaxLength) {
            this.textMaxLength = textMaxLength;
            return this;
        }

        public Args setToNickName(String toNickName) {
            this.toNickName = toNickName;
            return this;
        }

        public Args() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor's read order: string, then the flag as
            // one byte, then the int.
            dest.writeString(this.toNickName);
            dest.writeByte(this.isReplyReporter ? (byte) 1 : (byte) 0);
            dest.writeInt(this.textMaxLength);
        }

        protected Args(Parcel in) {
            this.toNickName = in.readString();
            // Any non-zero byte reads back as true.
            this.isReplyReporter = in.readByte() != 0;
            this.textMaxLength = in.readInt();
        }

        public static final Creator<Args> CREATOR = new Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel source) {
                return new Args(source);
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };
    }

    /**
     * Implemented by the host screen, which performs the submission and reports each outcome
     * through the given callback so the loading dialog closes.
     */
    public interface CommentSubmitListener {
        /**
         * 回调
         */
        void onSubmit(String content, CommentCallback callback);
    }

}
