/*
 * Cross-fades two pairs of back and share buttons as the dependency view scrolls up. The nav
 * buttons fade out while the other two fade in. onLayoutChild fetches the four buttons from the
 * parent. onDependentViewChanged turns the dependency's offset into a progress from 0 to 1 and
 * applies it as alpha.
 */
package com.h24.person.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class ThemeBehavoir extends CoordinatorLayout.Behavior<View> {

    //依赖id
    private int dependencyId;
    //头部高度
    private final float headerHeight;
    //标题栏后退
    private ImageButton navBackButton;
    //透明标题栏后退
    private ImageButton backButton;
    //标题栏分享
    private ImageButton navShareButton;
    private ImageButton shareButton;

    public ThemeBehavoir(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.dependencyId});
        dependencyId = a.getResourceId(0, -1);
        // The toolbar plus status bar height is the amount of the dependency left on screen when
        // it is fully scrolled up.
        headerHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height) + AppUtils.getStatusBarHeight();
        a.recycle();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //计算进度
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - headerHeight);
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        if (navBackButton != null) {
            // Within each back and share pair the two alphas always sum to 1. At progress 0.25 the
            // nav button shows at 0.75 and its partner at 0.25.
            navBackButton.setAlpha(1 - progress);
        }
        if (backButton != null) {
            backButton.setAlpha(progress);
        }
        if (navShareButton != null) {
            navShareButton.setAlpha(1 - progress);
        }
        //透明标题栏分享
        if (shareButton != null) {
            shareButton.setAlpha(progress);
        }
        // The default Behavior implementation returns false, so the child is reported as
        // unchanged.
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //标题栏后退
        if (null == navBackButton) {
            // If a view is missing, findViewById returns null and the field stays null. The lookup
            // is then tried again on the next layout, and the null checks above skip the missing
            // button.
            navBackButton = parent.findViewById(R.id.iv_nav_back);
        }
        //透明标题栏回退
        if (null == backButton) {
            backButton = parent.findViewById(R.id.iv_back);
        }
        //标题栏分享
        if (null == navShareButton) {
            navShareButton = parent.findViewById(R.id.iv_nav_share);
        }

        //透明标题栏分享
        if (null == shareButton) {
            shareButton = parent.findViewById(R.id.iv_share);
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
