/*
 * Bottom sheet asking whether to turn on push notifications, optionally for a named subscription.
 * The constructor sets the layout, binds the views and blocks both back and outside touches, so
 * only the two buttons close it. The right button saves push as enabled in AppSettings and then
 * reports onConfirm. The left button only closes and reports onSkip.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.config.AppSettings;
import com.miravik.zj24h.utils.ViewUtils;

public class PushNoticeDialog extends BottomSheetDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    /**
     * Optional; both buttons still close the sheet when it is null.
     */
    private PushNoticeListener listener;

    public PushNoticeDialog(@NonNull Context context, PushNoticeListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.layout_push_notice);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes back key events, so back never closes the
        // sheet. Other keys go through normally.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void enablePush() {
        AppSettings.getInstance().setPushEnabled(true);
    }

    public void setSubscriptionTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 12 chars are shortened to 11 chars plus "...". A 20-char title
            // becomes 14 chars; a 12-char title stays as is.
            String name = title.length() > 12 ? title.substring(0, 11) + "..." : title;
            // The shortened name is inserted into the notice_subscription format string. A null or
            // empty title leaves the current title text.
            String subTitle = String.format(ViewUtils.getString(R.string.notice_subscription), name);
            dialogTitle.setText(subTitle);
        }
    }

    @OnClick({R.id.dialog_left_btn, R.id.dialog_right_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_left_btn:
                // The left button closes the sheet and reports onSkip without touching the push
                // setting.
                dismiss();
                if (listener != null) {
                    listener.onSkip();
                }
                break;
            case R.id.dialog_right_btn:
                // The setting is written before dismiss and before the callback, so onConfirm
                // already sees push enabled.
                enablePush();
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }


    public interface PushNoticeListener {
        void onConfirm();

        void onSkip();
    }

}
