/*
 * Fades a shelter overlay in and slides the tab layout as a dependency header scrolls away.
 * onLayoutChild caches both views from the parent, and onDependentViewChanged turns the
 * dependency's offset into a progress from 0 to 1 that applyProgress applies to them.
 */
package com.miravik.zj24h.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 头部导航栏和tab的behavior
 */
public class HeaderTabBehavior extends CoordinatorLayout.Behavior<View> {

    private final static int[] dependencyAttrs = new int[]{R.attr.dependencyId};
    private final int dependencyId;
    private View tabLayout;
    private View shelterView;
    private final float headerHeight;
    private final int statusBarHeight;

    public HeaderTabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, dependencyAttrs);
        dependencyId = array.getResourceId(0, -1);
        array.recycle();
        headerHeight = context.getResources().getDimension(R.dimen.general_header_height);
        statusBarHeight = AppUtils.getStatusBarHeight();
    }

    /**
     * shelterView and tabLayout are used without null checks, so onLayoutChild must have found
     * both before the first dependency change.
     */
    private void applyProgress(float progress) {
        // 改变遮罩的透明度
        progress = progress + 0.2f;
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        shelterView.setAlpha(progress);

        // tab的位移
        float maxTranslationY = tabLayout.getHeight() - headerHeight + (headerHeight - tabLayout.getHeight()) / 2;
        tabLayout.setTranslationY(progress * maxTranslationY);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyId;
    }

    /**
     * 根据依赖view的滑动进度改变遮罩透明度和tab的位移
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Clamped below; full progress needs the dependency to scroll up by its height minus
        // headerHeight.
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - headerHeight);

        // 将进度限制在0到1之间
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        applyProgress(progress);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (shelterView == null) shelterView = parent.findViewById(R.id.view_shelter);
        if (tabLayout == null) tabLayout = parent.findViewById(R.id.tablayout_home);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
