/*
 * Shows one indicator per real banner page and keeps the selection in step with the banner's
 * pager. setupWithBanner hooks the pager's scroll and adapter changes, and rebuild also watches
 * the current adapter's data. Each change rebuilds the indicator children from the provider, then
 * calls update, which selects the indicator of the current or next page and passes the scroll
 * offset to the provider. No indicators appear until both the provider and the banner are set.
 */
package com.obribex.view.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of page indicators for a {@link BannerView}: one view per real page from the provider, the
 * current one selected, and the provider told how far paging has got.
 */
public class BannerIndicatorLayout extends LinearLayout {

    /**
     * Makes the indicator views and follows paging.
     */
    public interface IndicatorProvider {
        /**
         * While paging from {@code position} to {@code enterPosition}: {@code leaveRatio} and
         * {@code enterRatio} run from 0 to 1.
         */
        void onPageScrolled(int position, View leaveView, float leaveRatio, int enterPosition, View enterView, float enterRatio);

        /**
         * @param reusedView the view made before for this index, or null
         */
        View getView(int index, View reusedView, ViewGroup parent);
    }

    private IndicatorProvider provider;
    private BannerView bannerView;
    private BannerPagerAdapter observedAdapter;

    /**
     * Registered on the banner adapter by rebuild, so notifyDataSetChanged remakes the indicators.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called while scrolling and when a page settles; the offset decides which indicator
            // is selected.
            update(position, positionOffset);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, androidx.viewpager.widget.PagerAdapter oldAdapter,
                                     androidx.viewpager.widget.PagerAdapter newAdapter) {
            // A new pager adapter makes rebuild move the data observer to it and remake the
            // indicators.
            rebuild();
        }
    };

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(IndicatorProvider provider) {
        this.provider = provider;
        rebuild();
    }

    public void setupWithBanner(BannerView bannerView) {
        // Listeners come off the old banner's pager so it no longer drives this row.
        if (this.bannerView != null) {
            this.bannerView.getViewPager().removeOnPageChangeListener(pageListener);
            this.bannerView.getViewPager().removeOnAdapterChangeListener(adapterListener);
        }
        this.bannerView = bannerView;
        bannerView.getViewPager().addOnPageChangeListener(pageListener);
        bannerView.getViewPager().addOnAdapterChangeListener(adapterListener);
        rebuild();
    }

    private void rebuild() {
        BannerPagerAdapter adapter = bannerView != null ? bannerView.getAdapter() : null;
        // The observer follows whichever adapter the banner has now, leaving the old one so its
        // changes no longer rebuild this row.
        if (observedAdapter != adapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterDataSetObserver(observer);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }
        if (provider == null) {
            return;
        }
        int count = adapter != null ? adapter.getRealCount() : 0;
        for (int i = 0; i < count; i++) {
            // Existing children are offered back to the provider at the same index; a different
            // view returned replaces the child there.
            View reused = i < getChildCount() ? getChildAt(i) : null;
            View view = provider.getView(i, reused, this);
            if (view != reused) {
                if (reused != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // Drops children left over from a larger page count, e.g. 5 children and 3 pages removes
        // the last two.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        if (bannerView != null) {
            // Offset 0 selects the indicator of the page shown now.
            update(bannerView.getViewPager().getCurrentItem(), 0);
        }
    }

    private void update(int pagerPosition, float offset) {
        BannerPagerAdapter adapter = bannerView != null ? bannerView.getAdapter() : null;
        int count = getChildCount();
        if (adapter == null || count == 0) {
            return;
        }
        // Maps the pager position to a real page, e.g. 3001 with 3 real pages gives 1; the modulo
        // by the child count keeps the index within the children.
        int position = adapter.toRealPosition(pagerPosition) % count;
        // Wraps, so the last page's next is page 0; with one page next equals position.
        int next = (position + 1) % count;
        for (int i = 0; i < count; i++) {
            // Selection moves to the next indicator once the scroll passes halfway: offset 0.7
            // from page 1 selects indicator 2.
            getChildAt(i).setSelected(offset < 0.5f ? i == position : i == next);
        }
        if (provider != null) {
            // Both ratios get the same offset; with a single page there is no entering view, so
            // null is passed.
            provider.onPageScrolled(position, getChildAt(position), offset, next, next == position ? null : getChildAt(next), offset);
        }
    }
}
