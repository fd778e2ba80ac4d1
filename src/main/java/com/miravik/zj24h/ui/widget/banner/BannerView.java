/*
 * Wraps a ViewPager built in code, can size itself to a width:height ratio, advances pages on a
 * timer, and republishes page events to listeners with positions shifted to real page indexes.
 * setAdapter is the hub: it records the real page count and starts the timer. It also installs one
 * internal page listener that remaps the edge positions of a BannerPagerAdapter and jumps back
 * from them without animation. The timer is a Handler message loop: each message advances one
 * page, and the idle state after the scroll schedules the next. Dragging cancels the timer and
 * detaching clears it. Item clicks arrive from a BannerPagerAdapter through onItemClick.
 */
package com.miravik.zj24h.ui.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.miravik.zj24h.R;

import java.util.HashSet;
import java.util.Set;

public class BannerView extends RelativeLayout implements BannerPagerAdapter.ItemClickCallback {
    private int[] attrs = {R.attr.w_ratio_h};

    private ViewPager viewPager;

    // 总体对外的监听
    private Set<OnBannerPageChangeListener> pageChangeListeners;
    // 自动轮播控制器
    private final int scrollMessage = 0x0065;
    /**
     * Built with the no-argument constructor, so messages run on the Looper of the thread that
     * created the view. A tick only scrolls when there is more than one page and auto-carousel is
     * on, which lets setAutoCarousel(false) end the loop without removing a queued message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case scrollMessage:
                    if (hasMultiplePages && autoCarousel) {
                        scrollToNext();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 是否有多个页面
    private boolean hasMultiplePages;
    // 是否自动轮播
    private boolean autoCarousel = true;
    // 自动轮播的间隔
    private int carouselMillis = 6000;
    // 真实的页面个数
    private int realCount;
    // 页面点击的监听
    private OnItemClickListener onItemClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化View
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        viewPager = new ViewPager(context);
        // Without attributes the pager fills the banner; with them, it reads its layout_ values
        // from the banner's own attribute set.
        RelativeLayout.LayoutParams viewPagerParams = attrs == null
                ? new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new RelativeLayout.LayoutParams(context, attrs);

        // 解析, 获取指定比例的高度，对于外部指定的layout_height无效
        TypedArray ta = context.obtainStyledAttributes(attrs, this.attrs);
        // Expected as width:height and applied once, after the first layout pass, as width * h / w
        // rounded: "16:9" at width 1080 gives 1080 * 9 / 16 + 0.5 = 608.
        String ratioString = ta.getString(0);
        if (!TextUtils.isEmpty(ratioString) && ratioString.contains(":")) {
            String[] ratios = ratioString.trim().split(":");
            // A non-numeric part, or a value like "16:" whose split yields a single element,
            // throws and is caught here, which leaves the declared height in place.
            try {
                final Double l = Double.parseDouble(ratios[0].trim());
                final Double r = Double.parseDouble(ratios[1].trim());
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first, so the height change it makes
                                // does not run it again.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                int width = getWidth();
                                ViewGroup.LayoutParams params = getLayoutParams();
                                // Without layout params the ratio is not applied.
                                if (params != null) {
                                    params.height = (int) (width * r / l + 0.5);
                                    setLayoutParams(params);
                                }
                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ta.recycle();

        // 添加ViewPaster
        addView(viewPager, 0, viewPagerParams);
    }

    // 滚动到下一个位置
    private void scrollToNext() {
        // Advances one raw page with animation and queues the next tick. When the scroll settles,
        // the idle state replaces that tick, so the interval counts from when the page comes to
        // rest.
        if (viewPager != null) {
            int curPos = viewPager.getCurrentItem();
            viewPager.setCurrentItem(curPos + 1);
            handler.sendEmptyMessageDelayed(scrollMessage, carouselMillis);
        }
    }

    // 重新开始滚屏
    private void restartAutoCarousel() {
        // Only restarts the timer; with auto-carousel off, queued ticks are left in place and the
        // handler ignores them.
        if (autoCarousel) {
            handler.removeMessages(scrollMessage);
            handler.sendEmptyMessageDelayed(scrollMessage, carouselMillis);
        }
    }

    // 停止自动滚屏
    public void stopAutoCarousel() {
        // Clears every pending message, so scrolling stops until attaching, setAdapter, an idle
        // scroll state or restartAutoCarousel queues a new tick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    public void addOnPageChangeListener(OnBannerPageChangeListener listener) {
        // Created on first use; the set ignores a listener added twice, and no method removes one.
        if (pageChangeListeners == null) {
            pageChangeListeners = new HashSet<>();
        }
        pageChangeListeners.add(listener);
    }

    public PagerAdapter getAdapter() {
        return viewPager == null ? null : viewPager.getAdapter();
    }

    public int getCurrentItem() {
        // Reduces the raw pager index modulo the real count, so with 3 real pages raw index 4
        // gives 1. With no real pages it returns 1.
        return realCount == 0 ? 1 : viewPager.getCurrentItem() % realCount;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes the timer that onDetachedFromWindow cleared.
        restartAutoCarousel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoCarousel();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (viewPager != null) {
            // The adapter must not be null: for anything other than a BannerPagerAdapter, its
            // count is read from it directly.
            viewPager.setAdapter(adapter);
            if (adapter instanceof BannerPagerAdapter) {
                realCount = ((BannerPagerAdapter) adapter).getRealCount();
                ((BannerPagerAdapter) adapter).setItemClickCallback(this);
            } else {
                realCount = adapter.getCount();
            }
            // One leading page for a BannerPagerAdapter. Every position sent to listeners is
            // lowered by this, and the pager starts at raw index 1 below.
            final int headCount = adapter instanceof BannerPagerAdapter ? 1 : 0;
            // Replaces any listener set by an earlier setAdapter, so only one remapping listener
            // is live at a time.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int count = viewPager.getAdapter().getCount();
                    // Raw 0 stands for count - 2, and raw count - 1 stands for 1. With count 5, 0
                    // becomes 3 and 4 becomes 1, reported as 2 and 0 after the head shift.
                    if (headCount > 0 && count > 1) {
                        if (position == 0) {
                            position = count - 2;
                        } else if (position == count - 1) {
                            position = 1;
                        }
                    }
                    if (pageChangeListeners != null && pageChangeListeners.size() > 0) {
                        for (OnBannerPageChangeListener l : pageChangeListeners) {
                            // 需要对位置进行偏移，以排除头尾无效的页面
                            l.onPageScrolled(position - headCount, positionOffset, positionOffsetPixels);
                        }
                    }
                    // Once the pager is fully at rest, it jumps without animation to the remapped
                    // index, moving it off an edge page so paging can continue in either
                    // direction. For other adapters the index is unchanged.
                    if (positionOffset == 0 && positionOffsetPixels == 0) {
                        viewPager.setCurrentItem(position, false);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Same edge mapping as onPageScrolled, done only when a listener is
                    // registered.
                    if (pageChangeListeners != null && pageChangeListeners.size() > 0) {
                        int count = viewPager.getAdapter().getCount();
                        if (headCount > 0 && count > 1) {
                            if (position == 0) {
                                position = count - 2;
                            } else if (position == count - 1) {
                                position = 1;
                            }
                        }
                        for (OnBannerPageChangeListener l : pageChangeListeners) {
                            // 需要对位置进行偏移，以排除头尾无效的页面
                            l.onPageSelected(position - headCount);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (pageChangeListeners != null && pageChangeListeners.size() > 0) {
                        for (OnBannerPageChangeListener l : pageChangeListeners) {
                            l.onPageScrollStateChanged(state);
                        }
                    }
                    // Idle schedules the next tick a full interval away, while dragging or
                    // settling cancels it, so the banner never auto-scrolls under a finger.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        handler.removeMessages(scrollMessage);
                        handler.sendEmptyMessageDelayed(scrollMessage, carouselMillis);
                    } else {
                        handler.removeMessages(scrollMessage);
                    }
                }
            });

            // Drops ticks left from a previous adapter before starting the timer for the new one.
            handler.removeCallbacksAndMessages(null);
            if (viewPager.getAdapter() instanceof BannerPagerAdapter) {
                viewPager.setCurrentItem(1);
            }
            // Judged on the raw pager count, not on realCount.
            hasMultiplePages = viewPager.getAdapter().getCount() > 1;
            if (hasMultiplePages) {
                handler.sendEmptyMessageDelayed(scrollMessage, carouselMillis);
            }
        }
    }

    public void setAutoCarousel(boolean autoCarousel) {
        this.autoCarousel = autoCarousel;
        restartAutoCarousel();
    }

    public void setCarouselMillis(int carouselMillis) {
        // Takes effect from the next scheduled tick; a tick already queued keeps its old delay.
        this.carouselMillis = carouselMillis;
    }

    public void setCurrentItem(int index) {
        // A relative move: the index is added to the raw current item, so 1 advances one page with
        // animation and 0 stays put.
        int pos = viewPager.getCurrentItem() + index;
        viewPager.setCurrentItem(pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Positions arrive already lowered by the head offset, so with a BannerPagerAdapter 0 is the
     * first real page.
     */
    public interface OnBannerPageChangeListener {

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
