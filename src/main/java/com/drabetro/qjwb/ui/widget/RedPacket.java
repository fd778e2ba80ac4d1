/*
 * Shows a red-packet image from a layout and forwards taps on its icon to a listener set from
 * outside. Glide loads either the received image or the clock-on image from the stored packet
 * data, with a mipmap placeholder. slideAway moves the view along translationX at once. It drops
 * any pending delayed slide and does nothing while its flag is set. slideAwayDelayed moves it
 * after 500 ms, and that animation's listener clears the flag when it starts.
 */
package com.drabetro.qjwb.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataRedPacketImage;
import com.h24.common.compat.ContextDestroyChecker;

public class RedPacket extends FrameLayout {

    private ImageView icon;
    private ObjectAnimator translateAnimator;
    /**
     * Set by slideAway; cleared only when the delayed animation begins.
     */
    private boolean animating;
    /**
     * Duration in ms for both the immediate and the delayed slide.
     */
    final int animDuration = 200;
    private ObjectAnimator returnAnimator;
    private DataRedPacketImage packetData;
    private Runnable delayedSlideRunnable;
    private OnClickListener clickListener;

    public RedPacket(Context context) {
        this(context, null);
    }

    public RedPacket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.red_bag, this);
        icon = findViewById(R.id.red_bag_icon);
        // This first load runs before setImageData can be called, so no packet image is used yet.
        loadImage(false);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedPacket.this.clickListener != null) {
                    RedPacket.this.clickListener.onClick(v);
                }
            }
        });
    }

    public void loadImage(boolean received) {

        String redPacketIamge = "";
        if (packetData != null) {
            // received selects the received image; otherwise the clock-on image is loaded.
            redPacketIamge = received ? packetData.getRedPacketReceivedImage() : packetData.getRedPacketClockOnImage();
        }
        // Glide is called only when ContextDestroyChecker reports the view's context as usable.
        if (ContextDestroyChecker.isContextUsable(getContext())) {
            Glide.with(icon).load(redPacketIamge).placeholder(R.mipmap.red_packey_logo).into(icon);
        }
    }

    public void slideAway(float from, float to) {
        // Removes a scheduled return so it cannot run after this slide has moved the view.
        if (delayedSlideRunnable != null) {
            removeCallbacks(delayedSlideRunnable);
        }
        if (animating) {
            return;
        }
        translateAnimator = ObjectAnimator.ofFloat(this, "translationX", from, to);
        translateAnimator.setDuration(animDuration);
        translateAnimator.start();
        animating = true;
    }

    public void slideAwayDelayed(final float from, final float to) {
        // The runnable is kept in a field so slideAway can remove it before it runs.
        postDelayed(delayedSlideRunnable = new Runnable() {
            @Override
            public void run() {
                returnAnimator = ObjectAnimator.ofFloat(RedPacket.this, "translationX", from, to);
                returnAnimator.addListener(animatorListener);
                returnAnimator.setDuration(animDuration);
                returnAnimator.start();
            }
        }, 500);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Clearing on start lets a later slideAway run even while this return is still moving.
            animating = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public void setImageData(DataRedPacketImage data) {
        // Only stores the data; the image changes on the next loadImage call.
        this.packetData = data;
    }
}
