/*
 * Shows a full-screen guide overlay that fades in after a delay and can be left only through its
 * close button. onCreate binds the views, hides the close button and makes it and the dim
 * background transparent, then after 2000 ms fadeInGuide shows the button and fades both views in
 * over one second. Clicking the button finishes the activity with an exit animation, while
 * onKeyDown swallows every key.
 */
package com.miravik.zj24h.ui.activity.ice;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 1、进入引导页动画
 * <p>
 * 2、退出引导页动画
 */
public class MicroGuideActivity extends BaseActivity {

    @BindView(R.id.btn_guide_close)
    Button btnGuideClose;
    @BindView(R.id.dim_background)
    View dimBackground;
    @BindView(R.id.layout_ice_guide)
    FrameLayout layoutIceGuide;

    /**
     * Puts the views into their pre-animation state, so during the two-second wait the close
     * button is gone and cannot be tapped.
     */
    private void resetViews() {
        layoutIceGuide.setEnabled(true);

        btnGuideClose.setVisibility(View.GONE);
        btnGuideClose.setAlpha(0.f);
        dimBackground.setAlpha(0.f);
    }

    private void fadeInGuide() {
        // 进入时不允许点击
        layoutIceGuide.setEnabled(false);

        btnGuideClose.setVisibility(View.VISIBLE);

        // One animated value from 0 to 1 over 1000 ms drives both alphas, so the dim layer and the
        // button appear together; when the value is 0.5 both are half transparent.
        ValueAnimator animator = ValueAnimator.ofFloat(0.f, 1.f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                dimBackground.setAlpha(value);
                btnGuideClose.setAlpha(value);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    @OnClick({R.id.btn_guide_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guide_close:
                closeGuide();
                break;
        }
    }

    /**
     * overridePendingTransition is called right after finish so the exit animation applies to this
     * closing; the enter id 0 gives the screen beneath no animation.
     */
    private void closeGuide() {
        finish();
        overridePendingTransition(0, R.anim.anim_ice_guide_activity_exit);
    }

    @Override
    protected String initToolbar() {
        return "小冰引导页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_guide);
        ButterKnife.bind(this);
        setShowStatusBar(false);

        setNightModeEnabled(true);

        resetViews();

        // 2s后进入引导页
        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeInGuide();
            }
        }, 2000);
    }

    /**
     * Returning true without calling super consumes every key-down, back included, so the close
     * button is the only exit from this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 引导页拦截所有按键
        return true;
    }
}
