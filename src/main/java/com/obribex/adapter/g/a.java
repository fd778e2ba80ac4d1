package com.obribex.adapter.g;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use, with the
 * click in {@link #b(View, int)}.
 */
public interface a extends com.obribex.adapter.click.OnItemClickListener {
    void b(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        b(view, position);
    }
}
