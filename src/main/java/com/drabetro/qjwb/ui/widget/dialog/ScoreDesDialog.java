/*
 * Shows a full-width modal text popup with an optional title, a message and a close button.
 * Callers set the title and message through the chained setters and then call showDialog.
 * onCreateDialog inflates the layout, binds the views and copies the text into them, and onStart
 * styles the window each time the fragment starts. onCreateView only adds a one-time layout check
 * that moves the content below the status bar when it is drawn at the very top of the screen. The
 * remaining overrides forward lifecycle events to the analytics helper.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScoreDesDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private Dialog dialog;
    private String title;
    private String message;
    private View contentView;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogFragment);
        contentView = View.inflate(getActivity(), R.layout.dialog_score_des_layout, null);
        builder.setView(contentView);
        // Binding must come before updateViews, which writes to tvTitle and tvMessage.
        ButterKnife.bind(this, contentView);
        dialog = builder.create();
        updateViews();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // contentView is null if onCreateDialog has not run yet, and in that case no adjustment is
        // scheduled.
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback so the margin change runs once per
                    // registration and is not applied again on the layout pass it triggers.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] location = new int[2];
                    contentView.getLocationOnScreen(location);
                    // A screen y of 0 means the content sits under the status bar, so both margins
                    // grow by its height; for example, a 72 px bar adds 72 px above and 72 px
                    // below.
                    if (location[1] == 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                        params.topMargin += AppUtils.getStatusBarHeight();
                        params.bottomMargin += AppUtils.getStatusBarHeight();
                        contentView.setLayoutParams(params);
                    }
                }
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs only from onCreateDialog, so the setters show on screen only if they are called before
     * the dialog is created. An empty or null title hides the title view, and an empty message
     * leaves tvMessage untouched.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            // Each tab becomes three, which widens indents: "a\tb" turns into "a\t\t\tb".
            message = message.replace("\t", "\t\t\t");
            tvMessage.setText(message);
        }
    }

    public ScoreDesDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ScoreDesDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, ScoreDesDialog.class.getSimpleName());
        // commitAllowingStateLoss lets this run even after the host has saved its state, at the
        // cost that the added dialog may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    private void applyWindowStyle() {
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then no styling
        // is applied.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.FILL);
            window.setDimAmount(0.75f);//背景暗度
        }
        // Taps outside the window do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
