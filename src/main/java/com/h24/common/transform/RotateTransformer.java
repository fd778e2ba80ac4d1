/*
 * Spins and shrinks pages as they slide. At -0.5 a page is at half size and rotated -180 degrees;
 * at 0.25 it is at 0.75 size and rotated 90 degrees. Pages more than one width away keep whatever
 * they last had.
 */
package com.h24.common.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
        } else if (position <= 0) {    // [-1,0]
            // The scale reaches 0 at -1 and 1 at 0, so the page is hidden once fully off to the
            // left.
            view.setScaleX(1f + position);
            view.setScaleY(1f + position);
            view.setRotation(position * 360);
        } else if (position <= 1) {    // (0,1]
            view.setScaleX(1f - position);
            view.setScaleY(1f - position);
            view.setRotation(position * 360);
        }
    }
}
