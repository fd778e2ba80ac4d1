package com.obribex.view.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link BannerPagerAdapter} under the names some screens use: {@link #getBannerCount()} pages
 * made by {@link #createBannerView(ViewGroup, int)}.
 */
public abstract class BannerBaseAdapter extends BannerPagerAdapter {

    public BannerBaseAdapter(boolean loop) {
        super(loop);
    }

    protected abstract View createBannerView(ViewGroup parent, int position);

    public abstract int getBannerCount();

    @Override
    protected View createItemView(ViewGroup container, int position) {
        return createBannerView(container, position);
    }

    @Override
    public int getRealCount() {
        return getBannerCount();
    }
}
