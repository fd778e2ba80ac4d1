/*
 * Cross-fades two pairs of back and share buttons as a dependency view scrolls. onLayoutChild
 * finds and caches the four buttons in the parent. onDependentViewChanged turns the dependency's
 * offset into a progress from 0 to 1 and sets the nav buttons to 1 - progress and the others to
 * progress.
 */
package com.miravik.zj24h.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.miravik.zj24h.R;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 随依赖view的滑动切换返回和分享按钮的透明度
 * 这里使用app:dependencyId 指定依赖view的id
 */
public class ThemeBehavoir extends CoordinatorLayout.Behavior<View> {
    private int dependencyId;
    /**
     * Each button is skipped while null, so a layout without one of these ids still works for the
     * rest.
     */
    private ImageButton navBackButton;
    private ImageButton backButton;

    private ImageButton navShareButton;
    private ImageButton shareButton;

    // 工具栏高度加状态栏高度
    private final float toolbarHeight;

    public ThemeBehavoir(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.dependencyId});
        dependencyId = array.getResourceId(0, -1);
        // Includes the status bar height, so full progress needs a scroll of the dependency height
        // minus toolbar and status bar height.
        toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height) + ViewUtils.getStatusBarHeight();
        array.recycle();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // E.g. height 500, toolbarHeight 200 and getY -300 give 300 / 300 = 1, the fully switched
        // state; larger scrolls are clamped to 1.
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - toolbarHeight);
        // 将进度限制在0到1之间
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        if (navBackButton != null) navBackButton.setAlpha(1 - progress);
        if (backButton != null) backButton.setAlpha(progress);
        if (navShareButton != null) navShareButton.setAlpha(1 - progress);
        if (shareButton != null) shareButton.setAlpha(progress);
        // The base Behavior returns false, so CoordinatorLayout is told the child itself was not
        // moved or resized.
        return super.onDependentViewChanged(parent, child, dependency);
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


        return super.onLayoutChild(parent, child, layoutDirection);
    }

}
