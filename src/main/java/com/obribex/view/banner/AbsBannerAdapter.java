package com.obribex.view.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looping {@link BannerPagerAdapter} under the names some screens use: {@link #getTotalCount()}
 * pages made by {@link #getItemView(ViewGroup, int)}.
 */
public abstract class AbsBannerAdapter extends BannerPagerAdapter {

    protected abstract View getItemView(ViewGroup container, int position);

    public abstract int getTotalCount();

    @Override
    protected View createItemView(ViewGroup container, int position) {
        return getItemView(container, position);
    }

    @Override
    public int getRealCount() {
        return getTotalCount();
    }
}
