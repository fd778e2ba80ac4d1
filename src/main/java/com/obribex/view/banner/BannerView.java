package com.obribex.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.obribex.view.ratio.RatioHelper;

/**
 * Banner: a pager over a {@link BannerPagerAdapter} that turns to the next page every few seconds while
 * it is shown and not touched. A banner whose height wraps its content takes it from its width by its
 * ratio_w2h attribute ("W:H"), as the ratio layouts do: its pager can't measure a height from its pages.
 */
public class BannerView extends FrameLayout {

    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final RatioHelper ratioHelper;
    private BannerPagerAdapter adapter;
    private boolean attached;
    private boolean touching;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.isLoop() && !touching) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioHelper = new RatioHelper(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, ratioHelper.adjustHeightSpec(widthMeasureSpec, heightMeasureSpec, getLayoutParams()));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public BannerPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BannerPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null && adapter.isLoop()) {
            // Starts in the middle at the first real page, so it can be paged both ways.
            int count = adapter.getRealCount();
            viewPager.setCurrentItem(count * (BannerPagerAdapter.LOOP_REPEAT / 2), false);
        }
        schedule();
    }

    /**
     * Real position of the page shown.
     */
    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.toRealPosition(viewPager.getCurrentItem());
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (attached && adapter != null && adapter.isLoop()) {
            postDelayed(turnPage, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
