/*
 * Squeezes pages sideways only: scaleX changes while scaleY is never set. At -0.3 a page keeps 0.7
 * of its width, pinned at its right edge. At 0.4 it keeps 0.6 of its width, pinned at its left
 * edge. Pages more than one width away go back to full width with a centred pivot.
 */
package com.h24.common.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setPivotX(view.getMeasuredWidth() * 0.5f);
            view.setPivotY(view.getMeasuredHeight() * 0.5f);
            // Full width restores a page that may have been left squeezed while it was on screen.
            view.setScaleX(1);

        } else if (position <= 0) {    // [-1,0]
            // Pinning the right edge keeps the page next to its right-hand neighbour while it
            // narrows.
            view.setPivotX(view.getMeasuredWidth());
            view.setPivotY(0);
            view.setScaleX(position + 1);

        } else if (position <= 1) {    // (0,1]
            // The left edge stays in place, so the incoming page grows from the left as position
            // falls toward 0.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(1 - position);

        } else {    // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(view.getMeasuredWidth() * 0.5f);
            view.setPivotY(view.getMeasuredHeight() * 0.5f);
            // Same reset as for the far-left case, so both off-screen sides start from full width.
            view.setScaleX(1);
        }
    }
}
