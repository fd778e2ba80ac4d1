/*
 * Builds and shows a dialog holding the prompt and a seek bar from 0 to 100, and reports a result
 * only when a touch is released with the bar at its maximum. The anonymous touch listener notes
 * the time when dragging starts. On release it either snaps the bar back to zero or closes the
 * dialog and passes the listener a JSON string with the captcha type, the final progress and the
 * elapsed milliseconds. The cancel button only closes the dialog, and the listener is not called.
 */
package com.selrovel.passport.captcha;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;

/**
 * The motion captcha: slide the bar to the end. Letting go short of the end puts it back. A pass
 * hands on the captcha type, the end point and how long the slide took, for the service to check.
 */
public class MotionCaptchaDialog {

    public static void show(Context context, final String captchaType, String prompt,
                            final OnMotionResultSuccessListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Sixteen density-independent pixels turned into pixels, e.g. 32 on a screen with density
        // 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(prompt);
        final SeekBar bar = new SeekBar(context);
        bar.setMax(100);
        layout.addView(text);
        layout.addView(bar);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Kept per listener, so each shown dialog times its own slide.
            private long startTime;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only exactly 100 passes; releasing at 99 resets to 0 and sends nothing, so the
                // user must slide again.
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                    return;
                }
                JsonObject result = new JsonObject();
                result.addProperty("captchaType", captchaType);
                // Always the maximum, 100, since shorter slides returned above.
                result.addProperty("point", seekBar.getProgress());
                result.addProperty("duration", System.currentTimeMillis() - startTime);
                // The dialog closes before the listener hears the result; with a null listener it
                // just closes.
                dialog.dismiss();
                if (listener != null) {
                    listener.onResultSuccess(result.toString());
                }
            }
        });
        dialog.show();
    }
}
