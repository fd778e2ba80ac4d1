package com.obribex.view.banner;

/**
 * {@link BannerPagerAdapter} under the name some screens use.
 */
public abstract class BaseBannerAdapter extends BannerPagerAdapter {
    public BaseBannerAdapter(boolean loop) {
        super(loop);
    }
}
