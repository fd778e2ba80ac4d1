package com.obribex.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of a {@link BannerView}: {@link #getRealCount()} real pages made by
 * {@link #createItemView(ViewGroup, int)}. A looping adapter repeats them without end.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {

    /**
     * Repeats of the real pages a looping adapter offers.
     */
    static final int LOOP_REPEAT = 1000;

    private final boolean loop;
    private OnBannerClickListener clickListener;

    public BannerPagerAdapter() {
        this(true);
    }

    public BannerPagerAdapter(boolean loop) {
        this.loop = loop;
    }

    /**
     * Makes the view of a real page.
     */
    protected abstract View createItemView(ViewGroup container, int position);

    /**
     * Number of real pages.
     */
    public abstract int getRealCount();

    public boolean isLoop() {
        return loop && getRealCount() > 1;
    }

    /**
     * Sets the listener for page clicks.
     */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    public int toRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return isLoop() ? count * LOOP_REPEAT : count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        View view = createItemView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
