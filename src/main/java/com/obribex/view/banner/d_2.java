package com.obribex.view.banner;

import android.view.View;

/**
 * {@link OnBannerClickListener} under the short name some screens implement, with the click in
 * {@link #b(View, int)}.
 */
public interface d_2 extends OnBannerClickListener {
    void b(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        b(view, position);
    }
}
