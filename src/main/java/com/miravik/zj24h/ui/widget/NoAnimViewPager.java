/*
 * A ViewPager whose page changes always jump without animation. Both setCurrentItem overloads pass
 * false to the superclass, so the smoothScroll argument a caller gives is ignored.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class NoAnimViewPager extends ViewPager {

    public NoAnimViewPager(Context context) {
        super(context);
    }

    public NoAnimViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);//在此设置false 取消切换动画
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Even a caller that asks for smoothScroll true gets an instant jump here.
        super.setCurrentItem(item, false);
    }
}
