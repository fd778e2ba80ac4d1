/*
 * Shows one inflated indicator view per page of a ViewPager and marks the one for the current page
 * as selected. setViewPage swaps the pager, registers this view as its page-change listener and
 * rebuilds the row through updateIndicators, then selects page 0. After that, onPageSelected moves
 * the selected state as the user pages. With fewer than two pages the whole row is hidden.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int pageCount;
    private float spacing;
    private int borderColor;
    private int selectedColor;

    private ViewPager viewPager;
    private GradientDrawable indicatorDrawable;
    /**
     * Keyed by page index 0 to pageCount-1; onPageSelected looks views up by these keys in order.
     */
    private Map<Integer, View> indicatorViews = new HashMap<>();
    private View currentView;

    public ActivityIndicator(Context context) {
        this(context, null);
    }

    public ActivityIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActivityIndicator);
        // Spacing falls back to 5 pixels when the attribute is absent; updateIndicators splits it
        // across neighbouring margins.
        this.spacing = ta.getDimensionPixelSize(0, 5);
        this.borderColor = ta.getColor(1, AppUtils.getColor(R.color.border_d8d8d8));
        this.selectedColor = ta.getColor(2, AppUtils.getColor(R.color.tc_f18e1a));
        ta.recycle();
        // No pager is attached at construction, so pageCount stays 0 and the row is hidden until
        // setViewPage runs.
        updateIndicators();
    }

    private void updateIndicators() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            pageCount = viewPager.getAdapter().getCount();
            viewPager.addOnPageChangeListener(this);
        }
        setVisibility(pageCount < 2 ? View.GONE : View.VISIBLE);
        // Old indicators are dropped before rebuilding so a second call leaves no stale views or
        // keys.
        indicatorViews.clear();
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            currentView = AppUtils.inflateLayoutInGroup(R.layout.indicator_activity, this, false);
            LayoutParams lp = (LayoutParams) currentView.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // Half the spacing, rounded: spacing 5 gives (int)(2.5 + 0.5) = 3 on each side, so
            // neighbours sit 6 pixels apart. The first item gets no left margin and the last gets
            // no right margin.
            int marginLeft = (int) ((spacing / 2.0) + 0.5);
            int marginRight = (int) ((spacing / 2.0) + 0.5);
            if (i == 0) {
                marginLeft = 0;
            }
            if (i == pageCount - 1) {
                marginRight = 0;
            }
            lp.setMargins(marginLeft, 0, marginRight, 0);
            indicatorViews.put(i, currentView);
            // add indicator
            addView(currentView, i, lp);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    //选中当前页对应的圆点
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setSelected(i == position);
        }
    }

    //滑动状态改变
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setViewPage(ViewPager pager) {
        // Detaching from the previous pager first stops it from still driving this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = pager;
        updateIndicators();
        // The row starts on page 0 whatever the pager's current item is.
        onPageSelected(0);
    }
}
