/*
 * Abstract ViewPager page-change listener whose three methods are all empty, so subclasses
 * override only the events they need.
 */
package com.drabetro.qjwb.common.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
