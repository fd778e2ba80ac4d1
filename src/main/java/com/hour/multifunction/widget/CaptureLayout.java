/*
 * Builds a frame of four child views in code: a tip text at the top centre, a shutter button at
 * the bottom centre, and two buttons at the bottom start and end edges. The side buttons forward
 * taps to ClickListener fields that the owner may set or replace at any time. The shutter has no
 * click handling of its own; its whole behaviour comes from the touch listener the owner installs.
 */
package com.hour.multifunction.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hour.multifunction.c.ClickListener;

/**
 * The controls under the preview: the tip, the shutter in the middle, the back button on the left
 * and the page's own button on the right.
 */
public class CaptureLayout extends FrameLayout {
    private final TextView tipView;
    private final Button shutter;
    /**
     * Either listener may be null or replaced later; the button handlers read the field at tap
     * time, so a change takes effect on the next tap.
     */
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(tipView, tipParams);

        shutter = new Button(context);
        shutter.setText("●");
        // The shutter is 72 dp square; on a density-3 screen dp(72) gives 216 pixels.
        LayoutParams shutterParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.topMargin = dp(32);
        addView(shutter, shutterParams);

        Button left = new Button(context);
        left.setText("返回");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        leftParams.setMarginStart(dp(32));
        addView(left, leftParams);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });

        Button right = new Button(context);
        right.setText("…");
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        rightParams.setMarginEnd(dp(32));
        addView(right, rightParams);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
    }

    /**
     * Converts dp to pixels by truncating, not rounding: with density 1.5, dp(32) is 48 and dp(1)
     * is 1, since 1.5 is cut to 1.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * All press behaviour of the shutter comes from the touch listener given here, replacing any
     * earlier one.
     */
    public void setShutterTouchListener(OnTouchListener listener) {
        shutter.setOnTouchListener(listener);
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }
}
