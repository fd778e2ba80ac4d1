/*
 * Turns pages about the Y axis around the edge they share, at half height. A page on the left
 * turns about its right edge; at -0.5 it is at -45 degrees. A page on the right turns about its
 * left edge. The left branch has no lower bound, so a page at -2 is turned -180 degrees.
 */
package com.h24.common.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateYTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position <= 0) {    // [-Infinity,0]
            view.setPivotX(view.getMeasuredWidth());
            view.setPivotY(view.getMeasuredHeight() * 0.5f);
            view.setRotationY(position * 90);
        } else if (position <= 1) {    // (0,1]
            view.setPivotX(0);
            view.setPivotY(view.getMeasuredHeight() * 0.5f);
            view.setRotationY(position * 90);
        }
    }
}
