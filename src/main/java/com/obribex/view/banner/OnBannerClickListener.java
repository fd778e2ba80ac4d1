package com.obribex.view.banner;

import android.view.View;

/**
 * Listener for clicks on banner pages.
 */
public interface OnBannerClickListener {
    /**
     * @param position real position of the page, from 0 to the adapter's count - 1
     */
    void onItemClick(View view, int position);
}
