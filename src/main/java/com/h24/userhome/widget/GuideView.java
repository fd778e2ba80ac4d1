/*
 * Puts a chain of one-time guide steps over an activity's window. A builder holds one step's
 * target view, image, placement and key, and can link to the next builder. show() checks a stored
 * preference flag for the key. If the flag is set, it passes straight on to the next step.
 * Otherwise it sets the flag, adds a dimmed full-window layer holding the image to the decor view,
 * and on a tap removes the layer, tells the listener and shows the next step.
 */
package com.h24.userhome.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * A guide step over the whole window: a dimmed layer with a guide image placed at its target view.
 * A tap closes the step and shows the next one. Each step is shown once per guide key.
 */
public class GuideView extends FrameLayout {

    /**
     * The stored flag is this prefix plus the guide key, so the key "home" gives
     * "guide_shown_home".
     */
    private static final String KEY_PREFIX = "guide_shown_";

    /**
     * Told when a step was closed by the user.
     */
    public interface GuideStepListener {
        void onStepDone();
    }

    /**
     * Layers are only created inside GuideViewBuilder.show().
     */
    private GuideView(Activity activity) {
        super(activity);
    }

    public static class GuideViewBuilder {
        private final Activity activity;
        private View targetView;
        private int gravity = Gravity.BOTTOM;
        private int offsetLeft;
        private int offsetTop;
        private int offsetRight;
        private int offsetBottom;
        private int guideImage;
        private String guideKey;
        /**
         * Builders link into a chain; each step calls show() on the next one when it is closed or
         * skipped.
         */
        private GuideViewBuilder nextGuide;
        private GuideStepListener stepListener;

        public GuideViewBuilder(Activity activity) {
            this.activity = activity;
        }

        public GuideViewBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * Gravity.TOP aligns the image's top with the target's top, any other value puts the
         * image below the target.
         */
        public GuideViewBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Offsets in dp from the place the gravity gives.
         */
        public GuideViewBuilder setOffset(int left, int top, int right, int bottom) {
            this.offsetLeft = left;
            this.offsetTop = top;
            this.offsetRight = right;
            this.offsetBottom = bottom;
            return this;
        }

        public GuideViewBuilder setGuideImage(int guideImage) {
            this.guideImage = guideImage;
            return this;
        }

        public GuideViewBuilder setGuideKey(String guideKey) {
            this.guideKey = guideKey;
            return this;
        }

        public GuideViewBuilder setNextGuide(GuideViewBuilder nextGuide) {
            this.nextGuide = nextGuide;
            return this;
        }

        public GuideViewBuilder setStepListener(GuideStepListener stepListener) {
            this.stepListener = stepListener;
            return this;
        }

        /**
         * Shows this step, or the next one when this step's key was shown before.
         */
        public void show() {
            // An unusable activity or a missing target ends the whole chain here; later steps are
            // not tried.
            if (activity == null || activity.isFinishing() || targetView == null) {
                return;
            }
            PreferencesHelper prefs = PreferencesHelper.getInstance();
            // A null key is never recorded, so a step without a key is shown on every call.
            if (guideKey != null && prefs.getBoolean(KEY_PREFIX + guideKey, false)) {
                if (nextGuide != null) {
                    nextGuide.show();
                }
                return;
            }
            if (guideKey != null) {
                // The flag is written before the layer appears, so a step counts as shown even if
                // the user leaves without tapping it.
                prefs.putValue(KEY_PREFIX + guideKey, true).apply();
            }
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final GuideView layer = new GuideView(activity);
            // ARGB colour with alpha 0x99 (153 of 255), a translucent black over the page.
            layer.setBackgroundColor(Color.parseColor("#99000000"));
            // Being clickable, the layer takes all touches, so the views underneath get none while
            // it is up.
            layer.setClickable(true);

            // The target's location and height are read now, so show() has to run after the target
            // has been laid out.
            int[] target = new int[2];
            targetView.getLocationInWindow(target);
            int[] origin = new int[2];
            decor.getLocationInWindow(origin);
            ImageView image = new ImageView(activity);
            image.setImageResource(guideImage);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Both locations are in window coordinates; subtracting the decor's origin gives the
            // target's place inside the decor. Example: target at y=400, height 100, decor at 0,
            // BOTTOM gives top 500 and TOP gives 400.
            int top = target[1] - origin[1];
            if (gravity != Gravity.TOP) {
                top += targetView.getHeight();
            }
            // The image's left edge lines up with the target's left edge, moved by the dp offset.
            // The right and bottom offsets are only margins, so they limit the room the image is
            // measured in and do not move it.
            params.leftMargin = target[0] - origin[0] + AppUtils.dpToPx(offsetLeft);
            params.topMargin = top + AppUtils.dpToPx(offsetTop);
            params.rightMargin = AppUtils.dpToPx(offsetRight);
            params.bottomMargin = AppUtils.dpToPx(offsetBottom);
            layer.addView(image, params);

            layer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layer is removed before the next step is shown, so no two layers are
                    // stacked.
                    decor.removeView(layer);
                    if (stepListener != null) {
                        stepListener.onStepDone();
                    }
                    if (nextGuide != null) {
                        nextGuide.show();
                    }
                }
            });
            // Added last so that it covers the whole window, the target included.
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
