/*
 * Shows a non-cancelable recording dialog whose content switches between a volume indicator, a
 * countdown number and a too-short notice, with at most one visible at a time. show inflates the
 * layout and finds the views, so it must be called before the other methods, which use those
 * views. showTooShort dismisses the dialog on its own after a fixed delay.
 */
package com.h24.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public class RecorderDialog {
    private final Context context;
    private Dialog dialog;

    private LinearLayout volumeLayout;
    private ImageView volumeImage;
    private TextView countDownText;
    private LinearLayout tooShortLayout;

    /**
     * Created on the constructing thread, so the delayed dismiss runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private static final long DISMISS_DELAY_MS = 1000;

    public RecorderDialog(Context context) {
        this.context = context;
    }

    public void reset() {
    }

    public void release() {
    }

    /**
     * Every tip-switching method calls this first, keeping the tips mutually exclusive.
     */
    private void hideAllTips() {
        if (volumeLayout.getVisibility() == View.VISIBLE) {
            volumeLayout.setVisibility(View.GONE);
        }
        if (countDownText.getVisibility() == View.VISIBLE) {
            countDownText.setVisibility(View.GONE);
        }
        if (tooShortLayout.getVisibility() == View.VISIBLE) {
            tooShortLayout.setVisibility(View.GONE);
        }
    }

    public void showCountDown(int second) {
        hideAllTips();
        if (countDownText.getVisibility() == View.GONE) {
            countDownText.setVisibility(View.VISIBLE);
        }
        // The text is rewritten only when the number changes, so repeated calls with the same
        // second leave the view as it is.
        if (!countDownText.getText().equals(String.valueOf(second))) {
            countDownText.setText(String.valueOf(second));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        // A new Dialog is built on every call, so showing twice replaces the field and leaves the
        // earlier dialog open until dismissed directly.
        dialog = new Dialog(context, R.style.AudioDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recorder_dialog, null);
        volumeLayout = view.findViewById(R.id.layout_volume);
        volumeImage = view.findViewById(R.id.iv_volume);
        countDownText = (TextView) view.findViewById(R.id.tv_count_down);
        tooShortLayout = (LinearLayout) view.findViewById(R.id.layout_too_short);
        hideAllTips();
        volumeLayout.setVisibility(View.VISIBLE);
        // The volume image starts at level 1; setVolumeLevel changes it later.
        volumeImage.setImageLevel(1);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showTooShort() {
        hideAllTips();
        tooShortLayout.setVisibility(View.VISIBLE);
        // The current dialog is captured so the pending dismiss closes the dialog shown now, even
        // if show later replaces the field.
        final Dialog shownDialog = dialog;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                shownDialog.dismiss();
            }
        }, DISMISS_DELAY_MS);

    }

    public void setVolumeLevel(int level) {
        volumeImage.setImageLevel(level);
    }
}
