/*
 * Draws one indicator view per real banner page in a centered horizontal row and keeps that row in
 * step with a BannerView. setupWithBanner registers this layout as a page listener, builds the row
 * through the IndicatorAdapter and marks the current page. After that, BannerView drives
 * onPageSelected, which toggles the selected state of whole indicator subtrees, and
 * onPageScrolled, which hands scroll fractions to the adapter. The row is built only when the
 * banner, its pager adapter and the IndicatorAdapter are all present. For the first page to start
 * highlighted, set the IndicatorAdapter and the banner's adapter before calling setupWithBanner.
 */
package com.miravik.zj24h.ui.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miravik.zj24h.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class BannerIndicatorLayout extends LinearLayout implements BannerView.OnBannerPageChangeListener {

    private int[] attrs = {R.attr.item_margin};

    private BannerView bannerView;
    private IndicatorAdapter adapter;
    /**
     * Indicator views keyed by page index 0 to pageCount - 1, replaced wholesale on every rebuild.
     */
    private Map<Integer, View> pageViews = new HashMap<>();
    /**
     * Holds the previous views only during a rebuild, so they can be offered back to the adapter
     * as convertView.
     */
    private Queue<View> recycledViews = new LinkedList<>();
    private int itemMargin;
    private int pageCount = 0;
    /**
     * -1 means nothing is selected; no indicator is stored under -1, so looking it up yields null.
     */
    private Integer selectedPosition = -1;

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Rebuilds the whole row, and does nothing unless the banner, its adapter and the
     * IndicatorAdapter are all set.
     */
    private void updateIndicators() {
        if (bannerView != null && adapter != null && bannerView.getAdapter() != null) {
            if (bannerView.getAdapter() instanceof BannerPagerAdapter) {
                pageCount = ((BannerPagerAdapter) bannerView.getAdapter()).getRealCount();
            } else {
                pageCount = bannerView.getAdapter().getCount();
            }
            // One page or none needs no indicator, so the row is hidden for counts below 2.
            setVisibility(pageCount < 2 ? GONE : VISIBLE);
            removeAllViews();
            // Old views are queued and handed out one per new page; poll yields null once the
            // queue runs dry, which asks the adapter for a fresh view.
            recycledViews.addAll(pageViews.values());
            pageViews.clear();
            for (int i = 0; i < pageCount; i++) {
                View view = adapter.getIndicatorView(i, recycledViews.poll(), this);
                pageViews.put(i, view);

                // The adapter must return a view with LinearLayout params or none, because a
                // recycled view keeps its params and any other kind fails this cast.
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // Each side gets half the margin, rounded at .5. For item_margin 15 that is 8 on
                // each side, so neighbours sit 16 px apart while the outer edges of the row stay
                // flush.
                int left = (int) (itemMargin / 2.0 + 0.5);
                int right = (int) (itemMargin / 2.0 + 0.5);
                if (i == 0) {
                    left = 0;
                }
                if (i == pageCount - 1) {
                    right = 0;
                }
                // 最左边和最右边的特殊处理
                params.setMargins(left, 0, right, 0);

                addView(view, i, params);
            }
            // Views the new page count did not use are dropped here.
            recycledViews.clear();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, this.attrs);
        itemMargin = array.getDimensionPixelSize(0, 0);
        array.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Walks the subtree breadth-first, so selector drawables on nested children switch state along
     * with the root.
     */
    private void setSubtreeSelected(View view, boolean selected) {
        if (view != null) {
            Queue<View> viewGroups = new LinkedList<>();
            viewGroups.add(view);
            while (!viewGroups.isEmpty()) {
                View child = viewGroups.poll();
                if (child != null) {
                    child.setSelected(selected);
                    if (child instanceof ViewGroup) {
                        ViewGroup p = (ViewGroup) child;
                        for (int i = 0; i < p.getChildCount(); i++) {
                            viewGroups.add(p.getChildAt(i));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Reselecting the same page is skipped; otherwise the new indicator is selected first and
        // the old one cleared.
        if (selectedPosition != position) {
            View cur = pageViews.get(position);
            if (cur != null) {
                setSubtreeSelected(cur, true);
            }
            View pre = pageViews.get(selectedPosition);
            if (pre != null) {
                setSubtreeSelected(pre, false);
            }
        }
        selectedPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter != null && pageCount > 0) {
            View curView = pageViews.get(position);
            // Wraps to the first page: with 4 pages, position 3 pairs with 0.
            int nextPosition = (position + 1) % pageCount;
            View nextView = pageViews.get(nextPosition);
            // At rest the previous page is also reported, with offset 1: position 0 of 4 gives
            // previous 3. This lets the adapter reset the neighbour on either side.
            if (positionOffset == 0) {
                int prePosition = (pageCount + position - 1) % pageCount;
                View preView = pageViews.get(prePosition);
                adapter.onIndicatorScrolled(position, curView, positionOffset, prePosition, preView, 1 - positionOffset);
            }
            adapter.onIndicatorScrolled(position, curView, positionOffset, nextPosition, nextView, 1 - positionOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // Clearing the selection lets the next onPageSelected apply even for the same position.
        this.selectedPosition = -1;
        updateIndicators();
    }

    /**
     * The banner stores listeners in a HashSet, so calling this again with the same banner does
     * not register this layout twice.
     */
    public void setupWithBanner(@NonNull BannerView bannerView) {
        this.bannerView = bannerView;
        this.bannerView.addOnPageChangeListener(this);
        updateIndicators();
        if (this.bannerView.getAdapter() != null && this.bannerView.getAdapter().getCount() > 0) {
            // For a BannerPagerAdapter this subtracts one, the same head offset BannerView removes
            // before it calls listeners.
            int headCount = this.bannerView.getAdapter() instanceof BannerPagerAdapter ? 1 : 0;
            onPageSelected(this.bannerView.getCurrentItem() - headCount);
        }
    }

    /**
     * 指示器适配器
     */
    public interface IndicatorAdapter {
        /**
         * 获取指定位置的ItemView
         * @param position     当前分页的位置
         * @param convertView  复用的View
         * @param parent       在构造新的View时需要使用的参数
         * @return View
         */
        View getIndicatorView(int position, View convertView, ViewGroup parent);

        /**
         * 当前选中指示器被滚动了，回调该函数，在Scroll滚动的时候会一直回调直到Settle
         * @param selPos     选中的分页位置
         * @param selView    选中的分页
         * @param selOffset  选中的分页的滚动偏移量
         * @param nextPos    下一个分页的位置
         * @param nextView   下一个分页
         * @param nextOffset 下一个分页的滚动偏移量
         */
        void onIndicatorScrolled(int selPos, View selView, float selOffset, int nextPos, View nextView, float nextOffset);
    }
}
