/*
 * Displays a guide screen whose dim layer and close button start fully transparent, then fade in
 * together once a 2000 ms main-thread delay has passed. onCreate binds the layout, routes
 * close-button clicks to onClick, calls setSwipeGestureEnabled(false), resets the views and
 * schedules showGuideContent. Closing finishes the activity with a custom exit animation.
 */
package com.h24.ice.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityMicroGuideBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.base.BaseActivity;

public class MicroGuideActivity extends BaseActivity {
    private ActivityMicroGuideBinding guideBinding;

    /**
     * Disables the container and makes close visible, then drives both alphas from 0 to 1 over
     * 1000 ms, so the dim layer and the button fade in at the same rate.
     */
    private void showGuideContent() {
        guideBinding.container.setEnabled(false);
        guideBinding.close.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                final float value = (Float) (animator.getAnimatedValue());
                guideBinding.dim.setAlpha(value);
                guideBinding.close.setAlpha(value);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void closeGuide() {
        finish();
        // Runs right after finish(): an enter animation of 0 means none for the screen underneath,
        // while the named resource animates this one out.
        overridePendingTransition(0, R.anim.anim_ice_guide_activity_exit);
    }

    /**
     * Must run before the delayed showGuideContent so the fade starts from alpha 0 and the close
     * button stays hidden and unclickable until then.
     */
    private void resetGuideViews() {
        guideBinding.container.setEnabled(true);
        guideBinding.close.setVisibility(View.GONE);
        guideBinding.close.setAlpha(0.0f);
        guideBinding.dim.setAlpha(0.0f);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_guide_close) {
            closeGuide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideBinding = ActivityMicroGuideBinding.inflate(getLayoutInflater());
        setContentView(guideBinding.getRoot());
        guideBinding.close.setOnClickListener(view -> onClick(view));

        setSwipeGestureEnabled(false);

        resetGuideViews();
        AppUtils.postDelayedToMainThread(new Runnable() {
            @Override
            public void run() {
                showGuideContent();
            }
        }, 2000);
    }

    @Override
    protected String getPageTitle() {
        return "小冰引导页";
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Consumes every key, including back, so a key press does not leave the guide.
        return true;
    }

    @Override
    public int getContentMode() {
        return 0;
    }
}
