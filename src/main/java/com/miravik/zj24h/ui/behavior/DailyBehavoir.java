/*
 * Drives a detail header's look from how far a dependency view has scrolled. onLayoutChild finds
 * and caches the buttons, content block and top title in the parent. onDependentViewChanged turns
 * the dependency's offset into a progress from 0 to 1, and applyProgress fades the nav buttons and
 * content out while the other back and share buttons fade in. At full progress the title fades in
 * through an animator, and the listener callbacks below keep the animating flag current so that
 * fade is not restarted while it runs.
 */
package com.miravik.zj24h.ui.behavior;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 每日要闻的behavior
 */
public class DailyBehavoir extends CoordinatorLayout.Behavior<View> implements Animator.AnimatorListener {

    // 读取依赖view的id所用的属性
    private int[] dependencyAttrs = new int[]{R.attr.dependencyId};
    /**
     * Read from the dependencyId attribute, with -1 when it is missing; -1 equals View.NO_ID, so
     * siblings without an id would then match in layoutDependsOn.
     */
    private final int dependencyId;

    // 控件
    private ImageButton navBackButton;
    private ImageButton backButton;
    private ImageButton navShareButton;
    private ImageButton shareButton;
    private LinearLayout contentLayout;
    private TextView titleView;


    // 顶部标题view的动画
    private ObjectAnimator titleAnimator;
    /**
     * True from the title animator's start until its end or cancel.
     */
    private boolean animating;

    // 工具栏高度加状态栏高度
    private float toolbarHeight;

    public DailyBehavoir(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, dependencyAttrs);
        // 获得依赖布局的id
        dependencyId = array.getResourceId(0, -1);
        toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height) + AppUtils.getStatusBarHeight();
        array.recycle();
    }

    private void applyProgress(float progress) {
        if (contentLayout != null) contentLayout.setAlpha(1 - progress);
        if (navBackButton != null) navBackButton.setAlpha(1 - progress);
        if (navShareButton != null) navShareButton.setAlpha(1 - progress);

        // Only at full progress, and only while the title is below full alpha and no fade is
        // running; without the flag each scroll callback during the fade would start it again.
        if (titleView != null && progress == 1.0 && titleView.getAlpha() != 1.0 && !animating) {
            titleView.setAlpha(1.0f);
            titleAnimator.setDuration(1000);
            titleAnimator.start();
        }
        // Any progress below 1 cancels a running fade, which clears the flag through
        // onAnimationCancel, and hides the title at once.
        if (titleView != null && progress < 1.0) {
            titleAnimator.cancel();
            titleView.setAlpha(0.0f);
        }
        if (backButton != null) backButton.setAlpha(progress);
        if (shareButton != null) shareButton.setAlpha(progress);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyId;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Scroll offset over the distance the dependency can scroll before only toolbarHeight of
        // it remains; e.g. height 600, toolbarHeight 150 and getY -225 give 225 / 450 = 0.5.
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - toolbarHeight);
        // 将进度限制在0到1之间
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        applyProgress(progress);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (navBackButton == null)
            navBackButton = (ImageButton) parent.findViewById(R.id.iv_nav_back);
        if (backButton == null)
            backButton = (ImageButton) parent.findViewById(R.id.iv_back);

        if (navShareButton == null)
            navShareButton = (ImageButton) parent.findViewById(R.id.iv_nav_share);
        if (shareButton == null)
            shareButton = (ImageButton) parent.findViewById(R.id.iv_share);

        if (contentLayout == null)
            contentLayout = (LinearLayout) parent.findViewById(R.id.ll_content);
        if (titleView == null)
            titleView = (TextView) parent.findViewById(R.id.tv_top_title);

        // Built once against the title found above and reused for every later fade.
        if (titleAnimator == null) {
            titleAnimator = ObjectAnimator.ofFloat(titleView, "alpha", 0.0f, 1.0f);
        }
        titleAnimator.addListener(this);

        return super.onLayoutChild(parent, child, layoutDirection);
    }

}
