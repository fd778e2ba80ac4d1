/*
 * Controls a floating report icon. slideTo moves it along X immediately, slideAfterDelay schedules
 * a move 500 ms later, and loadReporterIcon fills in its image. The animating flag links the two
 * moves: slideTo sets it and ignores further calls until the delayed move actually starts, which
 * clears the flag through animatorListener. A new slideTo also cancels a still-pending delayed
 * move, so a move requested during the delay wins over it.
 */
package com.h24.news.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.melrotix.bean.DataPostConfig;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.compat.ActivityUtils;

import app.help.api.GroupDefaultRequest;

/**
 * 首页随手报
 *
 */
public class FloatReporterIcon {

    private static final int ANIMATION_DURATION = 200;

    private ImageView iconView;
    private Runnable pendingShowRunnable;
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    private boolean animating;

    public FloatReporterIcon(ImageView floatReporterIcon) {
        iconView = floatReporterIcon;
    }

    public void slideTo(float from,float to) {
        if (iconView == null) return;

        // Cancelled before the animating check, so even a slideTo that is otherwise ignored still
        // drops a pending delayed move.
        if (pendingShowRunnable != null){
            iconView.removeCallbacks(pendingShowRunnable);
        }

        // Blocks overlapping moves. The flag stays set until the delayed move's animator starts,
        // so if slideAfterDelay never follows, every later slideTo is ignored.
        if (animating) return;



        hideAnimator = ObjectAnimator.ofFloat(iconView, "translationX", from, to);
        hideAnimator.setDuration(ANIMATION_DURATION);
        hideAnimator.start();
        animating = true;
    }

    public void slideAfterDelay(float from,float to){
        if (iconView == null) return;

        // from and to are captured now, and only the most recent runnable is kept for slideTo to
        // cancel.
        pendingShowRunnable = new Runnable() {
            @Override
            public void run() {
                showAnimator = ObjectAnimator.ofFloat(iconView, "translationX", from, to);
                showAnimator.addListener(animatorListener);
                showAnimator.setDuration(ANIMATION_DURATION);
                showAnimator.start();
            }
        };
        iconView.postDelayed(pendingShowRunnable, 500);
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // Clearing on start rather than on end re-enables slideTo as soon as the delayed move
            // begins.
            animating = false;
        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    public void loadReporterIcon(){
        // 获取首页随手报图标配置

        new GroupDefaultRequest(new SimpleApiCallback<DataPostConfig>() {
            @Override
            public void onSuccess(DataPostConfig t) {

                // The response only gates the load; loading is skipped when the request fails or
                // the icon's context is no longer alive.
                if (t == null || !t.isSucceed() || !ActivityUtils.isContextAlive(iconView.getContext())) {
                    return;
                }

                // The image URL comes from stored preferences rather than from the response; the
                // bundled icon is shown while loading and on error.
                String url = PreferencesHelper.getInstance().getString("nav_icon_main_report", "");
                Glide.with(iconView.getContext()).load(url)
                        .placeholder(R.mipmap.ic_main_float_reporter)
                        .error(R.mipmap.ic_main_float_reporter)
                        .into(iconView);
            }
        }).setTag(iconView).execute(1);

    }


}
