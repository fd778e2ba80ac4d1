/*
 * Entry point that shows the share UI as a bottom-sheet fragment on the current top activity. The
 * static show methods create a fragment, give it the bean and any listeners, and add it through
 * the activity's support fragment manager. onCreateDialog then builds either the full-screen
 * dialog or the bottom dialog from those fields, and onStop closes whichever one was created.
 */
package com.drabetro.qjwb.utils.umeng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.drabetro.qjwb.common.listener.v.PlayStateListener;
import com.drabetro.qjwb.common.listener.v.ShareEventListener;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.UMShareAPI;

public class ShareDialogFragment extends BottomSheetDialogFragment {
    private BottomShareDialog bottomDialog;
    private FullScreenShareDialog fullScreenDialog;
    private PlayStateListener actionListener;
    private ShareEventListener resultListener;
    private UmengShareBean shareBean;

    /**
     * Forwards an activity result to UMShareAPI so the share library can finish flows that return
     * through an activity; callers pass their result arguments unchanged.
     */
    public static void handleActivityResult(Context activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void showShare(@NonNull UmengShareBean bean) {
        showShareDialog(bean, null, null);
    }


    public static void showShareWithActions(@NonNull UmengShareBean bean, PlayStateListener listener) {
        showShareDialog(bean, listener, null);
    }

    /**
     * Does nothing unless the top activity is an AppCompatActivity, because a support
     * FragmentManager is needed. Either listener may be null.
     */
    public static void showShareDialog(@NonNull UmengShareBean bean, PlayStateListener listener, ShareEventListener eventListener) {
        Activity activity = AppUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
            ShareDialogFragment fragment = new ShareDialogFragment();
            fragment.setActionListener(listener)
                    .setResultListener(eventListener)
                    .setShareBean(bean);
            // Any exception from show is caught and dropped, so in that case the share UI simply
            // does not appear.
            try {
                fragment.show(manager, "ShareFragment");
            } catch (Exception e) {
            }
        }
    }

    public static void showShareWithResult(@NonNull UmengShareBean bean, ShareEventListener eventListener) {
        showShareDialog(bean, null, eventListener);
    }

    public ShareDialogFragment setResultListener(ShareEventListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The FULLSCREEN type gets FullScreenShareDialog, which takes no action listener. Every
        // other case, including a null bean, gets BottomShareDialog. The listeners and bean are
        // copied into the new dialog here, so they must be set before this runs.
        if (shareBean != null && shareBean.getShareType() == ShareType.FULLSCREEN) {
            fullScreenDialog = new FullScreenShareDialog(getActivity());
            fullScreenDialog.setFullScreen(true);
            fullScreenDialog.setResultListener(resultListener)
                    .setShareBean(shareBean)
                    .setBottomStyle(true);
            return fullScreenDialog;
        } else {
            bottomDialog = new BottomShareDialog(getActivity());
            // The bottom dialog fills the screen only when the bean asks for a top picture.
            bottomDialog.setFullScreen(shareBean != null && shareBean.isTopPicShare());
            bottomDialog.setActionListener(actionListener)
                    .setResultListener(resultListener)
                    .setShareBean(shareBean)
                    .setBottomStyle(true);
            return bottomDialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Closes whichever dialog this fragment created, which also dismisses its presenter's loading
     * dialog.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bottomDialog != null) {
            bottomDialog.close();
        }
        if (fullScreenDialog != null) {
            fullScreenDialog.close();
        }
    }

    /**
     * Only stores the bean; onCreateDialog reads it.
     */
    public ShareDialogFragment setShareBean(UmengShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }

    public ShareDialogFragment setActionListener(PlayStateListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }
}
