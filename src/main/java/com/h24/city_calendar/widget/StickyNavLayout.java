/*
 * A vertical layout holding a header, a sticky bar and a ViewPager, in that child order, that
 * shares vertical nested scrolling with the pager's pages. During a drag, onNestedPreScroll takes
 * upward movement until the header is fully scrolled away, and downward movement once the page can
 * no longer scroll up. Leftover downward movement from onNestedScroll is taken here too. Each move
 * goes through scrollTo, which clamps the offset to 0..headerHeight and reports the header's
 * hidden fraction to the listener.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * 实现内外滑动滑动冲突
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent2 {

    private NestedScrollingParentHelper nestedHelper;
    private View stickyView;
    private View headerView;
    /**
     * Measured header height, which is also the farthest this layout can scroll; it is set in
     * onMeasure and onSizeChanged.
     */
    private float headerHeight = 0;
    // ViewPager 也就是内容区域的滚动View
    private ViewPager viewPager;


    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNavLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nestedHelper = new NestedScrollingParentHelper(this);
        setOrientation(LinearLayout.VERTICAL);
        //开启嵌套滚动
        ViewCompat.setNestedScrollingEnabled(this,true);
    }

    /**
     * 内容区域  currentItem上的View是否滑动到顶部
     *
     * @return {@code true}
     * 到界面顶部
     */
    public boolean isAtTop() {
        // 当前页的View支持嵌套滚动时，还要求它已经不能再向上滚动
        // 否则只看本布局是否滚动到顶部
        View current = currentPageView();
        return current instanceof NestedScrollingChild ? getScrollY() == 0 && !current.canScrollVertically(-1) : getScrollY() == 0;
    }

    // 找到ViewPager当前显示页对应的子View
    private View currentPageView() {
        // Pages sit side by side, so the shown page is the one spanning the pager's horizontal
        // center. With width 1080 and scrollX 2160, centerX is 2700, and the child laid out from
        // 2160 to 3240 matches.
        int centerX = viewPager.getScrollX() + viewPager.getWidth() / 2;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            // Decor children are not pages, so they are skipped.
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            if (child.getLeft() <= centerX && child.getRight() > centerX) {
                return child;
            }
        }
        // With no match, isAtTop falls back to checking only this layout's own scroll.
        return null;
    }

    // 返回当前嵌套滚动的方向
    @Override
    public int getNestedScrollAxes() {
        return nestedHelper.getNestedScrollAxes();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout must declare the header, sticky bar and
        // ViewPager in that order. onMeasure and the scroll code use all three without null
        // checks.
        if (getChildCount() > 0) {
            headerView = getChildAt(0);
        }
        if (getChildCount() > 1) {
            stickyView = getChildAt(1);
        }
        if (getChildCount() > 2) {
            viewPager = (ViewPager) getChildAt(2);
        }
    }

    // 实现ViewPager高度自适应
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring the header with UNSPECIFIED height gives its full natural height, whatever
        // space this layout has.
        headerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();

        measureChild(stickyView, widthMeasureSpec, heightMeasureSpec);

        // The total height is the available space plus the header and sticky bar, so there is room
        // to scroll the header off.
        int height = MeasureSpec.getSize(heightMeasureSpec) + headerView.getMeasuredHeight() + stickyView.getMeasuredHeight();
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The pager gets this layout's first-pass height minus the sticky bar. With the header
        // scrolled away, the sticky bar plus the pager then exactly fill the visible height.
        layoutParams.height = getMeasuredHeight() - stickyView.getMeasuredHeight();
        viewPager.setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, heightSpecMode));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed < 0) {
            // 内容区域未消耗的下拉距离由本布局处理
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // 只接受竖直方向的嵌套滚动
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Returning false leaves flings entirely to the child.
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        nestedHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        nestedHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void scrollTo(int x, int y) {
        // 1. 滑动偏移量处理
        // scrollBy最后会调用到scrollTo，所以我们对scrollTo的滑动偏移量进行过滤
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = (int) headerHeight;
        }
        if (scrollListener != null) {
            // The ratio runs from 0 with the header fully shown to 1 with it fully hidden; a 300
            // px header scrolled to 150 reports 0.5.
            float scaleY = y / headerHeight;
            scrollListener.onScrolled(scaleY);
        }

        if (getScrollY() != y) {
            // 2. 将我们过滤过的偏移量交给父类去处理
            super.scrollTo(x, y);
        }
    }

    // 监听滚动距离占头部高度的比例
    public void setScrollChangeListener(ScrollChangeListener scrollListener) {
        this.scrollListener  = scrollListener;
    }

    private ScrollChangeListener scrollListener;
    public interface ScrollChangeListener {
        void onScrolled(float scaleY);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 1. 自己处理滑动
        boolean shouldSelfScroll = dy > 0 && getScrollY() < headerHeight; //向上滑，头部没悬停
        // 下滑 && 内容区域已滚动到顶部
        boolean shouldParentScroll = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);

        if (shouldSelfScroll || shouldParentScroll) {
            scrollBy(0, dy);
            // Setting consumed[1] to dy tells the child that this layout took the whole vertical
            // movement, so the child does not also scroll by it.
            consumed[1] = dy;

        }
    }
}
