package com.obribex.view.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link BannerPagerAdapter} under the short names some screens use: w makes a page, y counts
 * them, A sets the click listener.
 */
public abstract class a extends BannerPagerAdapter {

    public a() {
        super();
    }

    public a(boolean loop) {
        super(loop);
    }

    protected abstract View w(ViewGroup container, int position);

    public abstract int y();

    @Override
    protected View createItemView(ViewGroup container, int position) {
        return w(container, position);
    }

    @Override
    public int getRealCount() {
        return y();
    }

    public void A(OnBannerClickListener listener) {
        setOnBannerClickListener(listener);
    }
}
