/*
 * Narrows a TabLayout's selected-tab indicator horizontally. It wraps the current indicator
 * drawable in an inset wrapper and installs the wrapper back on the layout. The wrapper keeps the
 * inset as fixed pixels and applies it each time the layout sets the indicator's bounds.
 */
package com.h24.common.compat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.drabetro.qjwb.ui.widget.DrawableWrapper;
import com.google.android.material.tabs.TabLayout;

public class TabIndicatorHelper {

    /**
     * 设置TabLayout的selection指示器左右缩进.
     *
     * @param inset 缩进多大距离， dp为单位
     * */
    public static void setIndicatorInset(TabLayout tabLayout, float inset) {
        // replace selected tab indicator with inset drawable.
        Drawable drawable = tabLayout.getTabSelectedIndicator();
        // A layout with no indicator drawable is left unchanged.
        if (drawable != null) {
            // left, top, right, bottom
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inset, tabLayout.getResources().getDisplayMetrics()));
            TabIndicatorInset insetDrawable = new TabIndicatorInset(
                    drawable, px, 0, px, 0
            );
            tabLayout.setSelectedTabIndicator(insetDrawable);
        }
    }

    static class TabIndicatorInset extends DrawableWrapper {

        private Rect bounds;

        public TabIndicatorInset(Drawable drawable, int left, int top, int right, int bottom) {
            super(drawable);
            bounds = new Rect(left, top, right, bottom);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            // Example: an inset of 8dp at density 2 gives 16px, so bounds (0, 0, 100, 4) become
            // (16, 0, 84, 4); the Rect holds insets, not a position.
            drawable.setBounds(left + bounds.left,
                    top + bounds.top,
                    right - bounds.right,
                    bottom - bounds.bottom);
        }
    }
}
