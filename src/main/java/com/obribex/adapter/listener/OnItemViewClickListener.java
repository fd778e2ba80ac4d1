package com.obribex.adapter.listener;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use, with the
 * click in {@link #onItemViewClick(View, int)}.
 */
public interface OnItemViewClickListener extends com.obribex.adapter.click.OnItemClickListener {
    void onItemViewClick(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        onItemViewClick(view, position);
    }
}
