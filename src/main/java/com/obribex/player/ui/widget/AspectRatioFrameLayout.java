package com.obribex.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A FrameLayout that resizes itself to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {

    /**
     * The {@link FrameLayout} will not resize itself if the fractional difference between its default
     * aspect ratio and the desired aspect ratio is smaller than this value.
     */
    private static final float MIN_ASPECT_DIFF = 0.01f;

    /**
     * Either {@link #RESIZE_MODE_FIT}, {@link #RESIZE_MODE_FIXED_WIDTH}, {@link
     * #RESIZE_MODE_FIXED_HEIGHT} or {@link #RESIZE_MODE_FILL}.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResizeMode {
    }

    /**
     * Both the width and height are increased or decreased to ensure the aspect ratio.
     */
    public static final int RESIZE_MODE_FIT = 0;
    /**
     * The width is fixed and the height is increased or decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /**
     * The height is fixed and the width is increased or decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    /**
     * The specified aspect ratio is ignored.
     */
    public static final int RESIZE_MODE_FILL = 3;


    private @ResizeMode
    int resizeMode = RESIZE_MODE_FIT;
    private float aspectRatio;


    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // FILL, or a ratio of zero or less (0 until setAspectRatio), keeps the plain measurement.
        if (resizeMode == RESIZE_MODE_FILL || aspectRatio <= 0) {
            return;
        }

        int targetWidth = getMeasuredWidth();
        int targetHeight = getMeasuredHeight();
        float measuredRatio = targetWidth / (float) targetHeight;

        // Work out whether the measured view is wider than the target aspect ratio.
        float aspectDeformation = aspectRatio / measuredRatio - 1;
        // Example: target 16:9 ≈ 1.778 against a measured 1000x1000 (1.0) gives a deformation of
        // 0.778, well above 0.01, so the box is resized.
        if (Math.abs(aspectDeformation) <= MIN_ASPECT_DIFF) {
            // We're within the allowed tolerance.
            return;
        }

        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                targetHeight = (int) (targetWidth / aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                targetWidth = (int) (targetHeight * aspectRatio);
                break;
            case RESIZE_MODE_FIT:
            default:
                // Positive means the target is wider than the measured box, so width is kept and
                // height shrinks. For example, 1000 wide at 16:9 gives a height of 562 after
                // truncation.
                if (aspectDeformation > 0) {
                    targetHeight = (int) (targetWidth / aspectRatio);
                } else {
                    targetWidth = (int) (targetHeight * aspectRatio);
                }
                break;
        }

        // Measures again with exact sizes so children are measured in the corrected box.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY));
    }


    public void setAspectRatio(float aspectRatio) {
        // Lays out again only on an actual change.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setResizeMode(@ResizeMode int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

}
